package app.autoorder4

import app.productdetails.ProductFavoriteActions
import dagger.internal.Provider
import productinjection.ProductDependencies

/** The favorite-state and message events of the product card, read from the app's component at get(). */
class FavoriteActionsProvider(private val component: ProductDependencies) : Provider<ProductFavoriteActions> {
    override fun get(): ProductFavoriteActions = component.productFavoriteActions()
}
