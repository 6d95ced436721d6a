package app.checkout

import android.content.Context
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.DeliveryType

/**
 * Courier wins if both buttons report selected; null when neither is selected.
 */
val CheckoutState.DeliveryData.selectedDeliveryType: DeliveryType? get() {
    val selectedCompanyDeliveryType = if (courierButtonState.isSelected) {
        DeliveryType.COURIER
    } else if (pickupButtonState.isSelected) {
        DeliveryType.PICKUP
    } else null

    return selectedCompanyDeliveryType
}

/** The error under the address/pickup selector when no point of this delivery type is chosen. */
fun DeliveryType.mapToPointError(context: Context): String = context.getString(
    when (this) {
        DeliveryType.COURIER -> R.string.order_form_courier_point_error
        DeliveryType.PICKUP -> R.string.order_form_pickup_point_error
    }
)
