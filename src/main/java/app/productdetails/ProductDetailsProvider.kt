package app.productdetails

import dagger.internal.Provider
import productinjection.ProductDependencies

/** The product's use cases, read from the app's component at get(). */
class ProductDetailsProvider(private val component: ProductDependencies) : Provider<ProductDetailsDependencies> {
    override fun get(): ProductDetailsDependencies = component.productDetailsDependencies()
}
