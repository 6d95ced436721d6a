package app.cart4

import app.cart5.AddToCartUseCase
import app.cart5.DeleteFromCartUseCase
import app.cart5.EditCartUseCase
import app.cart5.ExpressCartFacade
import app.cart5.GetCachedProductsFlowUseCase
import app.di.inject.GetLocationInteractor
import app.favorite.GetFavoritesInteractor
import app.favorite.SetFavoritesStateInteractor
import app.product5.FavoriteProducts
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
}
