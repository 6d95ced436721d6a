package productinjection

import android.content.Context
import app.product3.ProductFlowDependencies
import app.productdetails.ProductDetailsDependencies
import app.productdetails.ProductFavoriteActions
import app.screen.ScreenDependencies

/**
 * What the product card's component reads from the app's component (the root implements it): the screens'
 * shared dependencies, the product's use cases, its ways out, the favorite-state events and the context for
 * the screen's strings. Callers name it also app.injection.AppComponent.
 */
interface ProductDependencies {
    fun screenDependencies(): ScreenDependencies
    fun productDetailsDependencies(): ProductDetailsDependencies
    fun productFlowDependencies(): ProductFlowDependencies
    fun productFavoriteActions(): ProductFavoriteActions
    fun context(): Context
}
