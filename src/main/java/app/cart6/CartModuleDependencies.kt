/*
 * Gathers the use cases, repositories, navigator and two event sources that the cart code needs
 * into one immutable holder, whose read-only properties are all set once by the constructor and
 * never reassigned.
 */
package app.cart6

import actionhandler.EventSource
import actionhandler.RetainedMarker06
import actionhandler.RetainedMarker13
import app.cart.usecases.CartDataSourceWrapper
import app.cart.usecases.UpdateAutoOrderStatusUseCase
import app.cart5.AddToCartUseCase
import app.cart5.DeleteFromCartUseCase
import app.cart5.EditCartUseCase
import app.cart5.ExpressCartFacade
import app.cart5.ProductsInCartHolder
import app.engraving.EngravingRepository
import app.utils.Navigator
import order.updates.CartDetailsResult
import order.updates.FavoritesUpdateResult

class CartModuleDependencies(
    val cartRepository: EditCartUseCase,
    val productRepository: DeleteFromCartUseCase,
    val cartTypeRepository: AddToCartUseCase,
    val engravingRepository: ProductsInCartHolder,
    val userRepository: EngravingRepository,
    val priceFormatter: CartDataSourceWrapper,
    val currencyProvider: UpdateAutoOrderStatusUseCase,
    val cartLineRepository: ExpressCartFacade,
    @param:RetainedMarker13
    val cartEventsFlow: EventSource<CartDetailsResult>,
    val navigator: Navigator,
    @param:RetainedMarker06
    val errorsFlow: EventSource<FavoritesUpdateResult>,
)
