/*
 * Declares the closed set of view actions for the favorites feature, each a FavoriteEvent that
 * implements the mvi_arch ViewAction marker. Actions without data are data objects, so each exists
 * as one shared instance. Actions with data are data classes keyed by productId, and the cart
 * actions also carry a DeliveryType imported under an alias.
 */
package favorites2

import app.cart3.DeliveryType2 as DeliveryType
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/**
 * Being sealed, a when over FavoriteEvent can cover every subtype without an else branch.
 */
sealed class FavoriteEvent : ViewAction {

    data object OnStartScreen : FavoriteEvent()


    data object OnBackClick : FavoriteEvent()


    data object OnPullToRefresh : FavoriteEvent()


    data object OnRetryLoadingClick : FavoriteEvent()


    data object OnEmptyFavoritesButtonClick : FavoriteEvent()


    data object OnLoadNextPage : FavoriteEvent()

    data class OnFavoriteIconClick(
        val productId: Int,
        val hasFavorites: Boolean,
    ) : FavoriteEvent()


    data class OnProductClick(
        val productId: Int,
        val brandName: String,
    ) : FavoriteEvent()


    data class OnFavoriteVariantClick(
        val productId: Int,
    ) : FavoriteEvent()


    data class OnFavoriteProductCartClick(
        val productId: Int,
        val type: DeliveryType,
    ) : FavoriteEvent()


    data class OnFavoriteAddToCartClick(
        val productId: Int,
        val type: DeliveryType,
    ) : FavoriteEvent()


    data class OnFavoriteRemoveFromCartClick(
        val productId: Int,
        val type: DeliveryType,
    ) : FavoriteEvent()


    /**
     * Unlike the add and remove actions, this one also carries an explicit count.
     */
    data class OnFavoriteEditCartCount(
        val productId: Int,
        val count: Int,
        val type: DeliveryType,
    ) : FavoriteEvent()


    data class OnSearchValueChange(
        val value: String,
    ) : FavoriteEvent()


    data object OnSearchClick : FavoriteEvent()

    data object OnUpdateClick : FavoriteEvent()
}
