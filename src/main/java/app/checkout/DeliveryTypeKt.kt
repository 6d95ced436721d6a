package app.checkout

import ru.teldevex.petshop.network.models.type.DeliveryType

/**
 * Courier wins if both buttons report selected; null when neither is selected.
 */
fun CheckoutState.DeliveryData.selectedDeliveryType(): DeliveryType? {
    val selectedCompanyDeliveryType = if (courierButtonState.isSelected) {
        DeliveryType.COURIER
    } else if (pickupButtonState.isSelected) {
        DeliveryType.PICKUP
    } else null

    return selectedCompanyDeliveryType
}
