package app.cart4

import app.cart5.AddToCartUseCase
import app.cart5.DeleteFromCartUseCase
import app.cart5.EditCartUseCase
import app.cart5.ExpressCartFacade
import app.cart5.GetCachedProductsFlowUseCase
import app.di.inject.GetLocationInteractor
import app.favorite.GetFavoritesInteractor
import app.favorite.SetFavoritesStateInteractor
import app.cart3.DeliveryType2
import app.product5.FavoriteProducts
import app.product5.ProductBase
import domain.express.ExpressManager

/**
 * Groups the favorites, cart, express and location dependencies into one constructor argument.
 * Every property is public and read-only, so callers reach the use cases directly; adding a
 * dependency changes every construction site.
 */
class CartInteractors(
    val getFavoritesInteractor: GetFavoritesInteractor,
    val addToCartUseCase: AddToCartUseCase,
    val editCartUseCase: EditCartUseCase,
    val deleteFromCartUseCase: DeleteFromCartUseCase,
    val getCachedProductsFlowUseCase: GetCachedProductsFlowUseCase,
    val setFavoritesStateInteractor: SetFavoritesStateInteractor,
    val expressCartInteractor: ExpressCartFacade,
    val expressManager: ExpressManager,
    val getLocationInteractor: GetLocationInteractor
) {
    // The call forms of the favorites list (FavoritesViewModel): favoritesInteractor, locationInteractor,
    // cartInteractor and favoritesCache, over the use cases above.

    /** The favorites' pages loaded while the list is open, by page. */
    val favoritesCache: MutableMap<Int, FavoriteProducts> = HashMap()

    val favoritesInteractor: CartInteractors get() = this
    val cartInteractor: CartInteractors get() = this
    val locationInteractor = Location()

    inner class Location {
        fun current() = getLocationInteractor.getLocation()
        val repository get() = getLocationInteractor.locationRepository
    }

    suspend fun getFavorites(page: Int, pageSize: Int): FavoriteProducts =
        getFavoritesInteractor(page, pageSize).also { favoritesCache[page] = it }

    /** hasFavorites is the state at the click: the opposite is sent. */
    suspend fun changeFavorite(productId: Int, hasFavorites: Boolean) {
        setFavoritesStateInteractor(productId, !hasFavorites)
    }

    fun observeCartProducts() = getCachedProductsFlowUseCase()

    /** Puts the variant into the cart of the delivery type (one unit). */
    suspend fun changeCartState(variant: ProductBase, type: DeliveryType2) = when (type) {
        DeliveryType2.BASE -> editCartUseCase.editCart(variant.id, variant.cartProductId, variant.countInCart + 1, null)
        DeliveryType2.EXPRESS -> expressCartInteractor.editExpressCart(variant.id, variant.expressCartProductId, variant.countInExpressCart + 1)
    }

    suspend fun addToCart(variant: ProductBase, type: DeliveryType2) = changeCartState(variant, type)

    suspend fun removeFromCart(variant: ProductBase, type: DeliveryType2) = when (type) {
        DeliveryType2.BASE -> editCartCount(variant, variant.countInCart - 1, type)
        DeliveryType2.EXPRESS -> editCartCount(variant, variant.countInExpressCart - 1, type)
    }

    /** Sets the variant's count in the cart of the delivery type; zero takes it out. */
    suspend fun editCartCount(variant: ProductBase, count: Int, type: DeliveryType2) {
        when (type) {
            DeliveryType2.BASE -> if (count <= 0) deleteFromCartUseCase(variant.cartProductId, variant.id)
                else editCartUseCase.editCart(variant.id, variant.cartProductId, count, null)
            DeliveryType2.EXPRESS -> if (count <= 0) expressCartInteractor.deleteFromExpressCart(variant.expressCartProductId, variant.id)
                else expressCartInteractor.editExpressCart(variant.id, variant.expressCartProductId, count)
        }
    }
}
