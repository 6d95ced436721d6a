/*
 * Gathers the cart's collaborators into one constructor-only holder with no logic of its own, so
 * they travel as a single value. Each field's behaviour comes from its declared type, not its
 * name. resourceProvider is an EventSink of strings and is the only field that carries an
 * annotation.
 */
package app.cart6

import actionhandler.EventSink
import actionhandler.RetainedMarker20
import app.cart5.GetCartDataUseCase
import app.cart5.ProductsInCartDeps
import app.di.inject.GetLocationInteractor
import app.favorite.SetFavoritesStateInteractor
import app.navigation4.OrderRouter
import app.profile2.ProfileApi
import app.provider.PricingApi
import app.screen.product.ProductCallbacks
import app.suggestions.GetSuggestProductsByTypeUseCase
import app.user.UserApi

class CartDependencies(
    val cartApi: GetCartDataUseCase,
    val pricing: PricingApi,
    val orderApi: OrderRouter,
    val deliveryApi: ProductCallbacks,
    val paymentApi: ProfileApi,
    val discountApi: SetFavoritesStateInteractor,
    val userApi: UserApi,
    val promoApi: ProductsInCartDeps,
    val analytics: GetLocationInteractor,
    @RetainedMarker20 val resourceProvider: EventSink<String>,
    val router: GetSuggestProductsByTypeUseCase,
)
