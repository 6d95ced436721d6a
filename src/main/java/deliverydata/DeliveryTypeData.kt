package deliverydata

import android.content.Context
import app.order3.DeliveryTypeButtonState
import checkout.model.OrderBlocker
import checkout.model.OrderFormData
import prices.formatPrice
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.DeliveryType

/**
 * The order form's courier or pickup button: shown when a scenario offers the type, available when it has slots and
 * no blocker of it matches the selection, full width for an express cart (courier only). The subtitle is the price of
 * the selected delivery of the type, else its lowest ("Бесплатно" for none).
 */
fun buildDeliveryTypeData(
    orderAutoFillData: OrderFormData,
    deliveryType: DeliveryType,
    selectedAreaId: Int?,
    isSelected: Boolean,
    isExpress: Boolean,
    hasSlots: Boolean,
    bestMatches: List<OrderBlocker>?,
    context: Context?,
): DeliveryTypeButtonState {
    val deliveries = orderAutoFillData.scenarios.map { it.delivery }.filter { it.deliveryType == deliveryType }
    val price = (deliveries.firstOrNull { it.id == selectedAreaId } ?: deliveries.minByOrNull { it.deliveryPrice ?: 0 })?.deliveryPrice
    val subtitle = if (price != null && price > 0) "${price.formatPrice()} ₽" else context?.getString(R.string.receipt_delivery_free).orEmpty()
    return DeliveryTypeButtonState(
        isVisible = deliveries.isNotEmpty(),
        isAvailable = hasSlots && bestMatches.isNullOrEmpty(),
        isSelected = isSelected,
        isFullWidth = isExpress,
        subtitleText = subtitle,
        blockers = bestMatches,
    )
}
