package checkout.model

import ru.teldevex.petshop.network.models.type.OrderActionFieldType
import ru.teldevex.petshop.network.models.type.OrderEditActionType

/**
 * An edit the server allows on an order (GetOrderActionsUseCase: the payment type update first), with the payment
 * types it offers.
 */
data class OrderActions(
    val action: OrderEditActionType?,
    val field: OrderActionFieldType?,
    val paymentSettings: List<OrderPaymentType>?,
) {
    /** The offered payments (the auto-order screen lists them). */
    val paymentOptions: List<Payment>
        get() = paymentSettings.orEmpty().map { it.payment }
}
