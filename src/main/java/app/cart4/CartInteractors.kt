package app.cart4

import app.cart5.AddToCartUseCase
import app.cart5.DeleteFromCartUseCase
import app.cart5.EditCartUseCase
import app.cart5.ExpressCartFacade
import app.cart5.GetCachedProductsFlowUseCase
import app.di.inject.GetLocationInteractor
import app.favorite.GetFavoritesInteractor
import app.favorite.SetFavoritesStateInteractor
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
)
