package productflow

import app.product3.ProductFlowDependencies
import dagger.internal.Provider
import productinjection.ProductDependencies

/** The product card's ways out (video, catalog, photos, other products), read from the app's component at get(). */
class ProductFlowProvider(private val component: ProductDependencies) : Provider<ProductFlowDependencies> {
    override fun get(): ProductFlowDependencies = component.productFlowDependencies()
}
