/*
 * Bundles what the order form draws on to load form data, recipients, addresses and pickup points.
 * It also covers creating regular and express orders, registering a purchase, the previous
 * schedule and changing promo codes.
 */
package orderform2

import app.cart.usecases.GetOrderFormDataUseCase
import app.cart.usecases.GetExpressOrderFormDataUseCase
import app.cart.usecases.CreateOrderUseCase
import app.cart.usecases.CreateExpressOrderUseCase
import app.cart.usecases.GetPreviouslyScheduleUseCase
import app.cart5.ProductsInCartHolder
import app.domain.profile.GetProfileRecipientsUseCase
import app.domain.profile.GetProfileAddressesUseCase
import pickup2.GetOrderPickupPointsUseCase
import app.promocode.ChangePromoCodeUseCase
import purchase.RegisterPurchaseUseCase
import app.queue.ActionQueue

/**
 * Some names differ from their types: clearCartUseCase is a ProductsInCartHolder, pickupRepository
 * is an ActionQueue, and coordinator is a RouterHolder whose router is a MessageSender.
 */
class OrderFormUseCases(
    val getOrderFormDataUseCase: GetOrderFormDataUseCase,
    val getExpressOrderFormDataUseCase: GetExpressOrderFormDataUseCase,
    val getOrderPickupsUseCase: GetOrderPickupPointsUseCase,
    val getProfileRecipientsUseCase: GetProfileRecipientsUseCase,
    val getProfileAddressesUseCase: GetProfileAddressesUseCase,
    val createOrderUseCase: CreateOrderUseCase,
    val createExpressOrderUseCase: CreateExpressOrderUseCase,
    val registerPurchaseUseCase: RegisterPurchaseUseCase,
    val clearCartUseCase: ProductsInCartHolder,
    val getPreviouslyScheduleUseCase: GetPreviouslyScheduleUseCase,
    val coordinator: RouterHolder,
    val pickupRepository: ActionQueue,
    val changePromoCodeUseCase: ChangePromoCodeUseCase
)
