/*
 * Carries the payment type view's launch arguments as a Parcelable, so they can be passed between
 * Android components. Title, scenario and delivery type have defaults.
 */
package app.parcel

import android.os.Parcelable
import app.cart3.DeliveryType2
import kotlinx.parcelize.Parcelize
import ru.teldevex.petshop.network.models.type.DeliveryType
import checkout.model.OrderPaymentType

@Parcelize
data class PaymentTypeNavArgs(
    val paymentTypes: List<OrderPaymentType>,
    val orderId: Int?,
    val selectedPaymentId: Int?,
    val title: Int = R.string.payment_type_title,
    val scenario: PaymentTypeStep = PaymentTypeStep.Others,
    val cartType: DeliveryType2?,
    val totalPrice: Int,
    val deliveryType: DeliveryType = DeliveryType.COURIER
) : Parcelable {
    /**
     * Returns the first entry whose payment id equals selectedPaymentId, or null when none
     * matches. With duplicate ids, the earliest entry in the list wins.
     */
    fun findSelectedPayment(): OrderPaymentType? {
        return paymentTypes.firstOrNull {
            it.payment.id == selectedPaymentId
        }
    }
}
