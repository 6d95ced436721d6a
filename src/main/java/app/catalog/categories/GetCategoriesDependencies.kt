/*
 * Groups nine collaborators into a holder built through its constructor, with read-only properties
 * and no behaviour. Go by each property's declared type rather than its name, since
 * getOrderSbpUseCase, for example, holds a GetCategoriesUseCase.
 */
package app.catalog.categories

import app.cart5.GetCartDataUseCase
import app.di.inject.GetLocationInteractor
import app.domain.profile.GetSliderInfoInteractor
import app.domain.profile.IsRefreshTokenValidUseCase
import auth.SessionStore
import domain.express.ExpressManager
import purchase.RegisterTelteVelUseCase
import purchase.RegisterPurchaseUseCase

/**
 * Only postPaymentAbortedUseCase accepts null, and every other argument is required.
 */
internal class GetCategoriesDependencies constructor(
    val getOrderByUuidUseCase: RegisterPurchaseUseCase,
    val getOrderUuidBySbpUseCase: RegisterTelteVelUseCase,
    val rawQueryUseCase: IsRefreshTokenValidUseCase,
    val getOrderSbpUseCase: GetCategoriesUseCase,
    val postOrderUseCase: GetSliderInfoInteractor,
    val postNoAuthOrderUseCase: GetCartDataUseCase,
    val getPendingOrderUuidUseCase: GetLocationInteractor,
    val postPaymentAbortedUseCase: ExpressManager?,
    val sessionStore: SessionStore
) {
}
