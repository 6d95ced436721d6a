package app.checkout

import androidx.recyclerview.widget.DiffUtil

/**
 * Each item type appears once in the form, so items count as the same whenever their types match.
 * Contents are compared by equality within a type; mixed types never match.
 */
class OrderFormItemDiffCallback : DiffUtil.ItemCallback<OrderFormItem>() {

    override fun areContentsTheSame(oldItem: OrderFormItem, newItem: OrderFormItem) =
        if (oldItem is OrderFormItem.OrderFormSelectorItem && newItem is OrderFormItem.OrderFormSelectorItem) {
            oldItem == newItem
        } else if (oldItem is OrderFormItem.CartReceiptItem && newItem is OrderFormItem.CartReceiptItem) {
            oldItem == newItem
        } else if (oldItem is OrderFormItem.PromocodeItem && newItem is OrderFormItem.PromocodeItem) {
            oldItem == newItem
        } else if (oldItem is OrderFormItem.ContactItem && newItem is OrderFormItem.ContactItem) {
            oldItem == newItem
        } else if (oldItem is OrderFormItem.DeliveryFormItem && newItem is OrderFormItem.DeliveryFormItem) {
            oldItem == newItem
        } else if (oldItem is OrderFormItem.BonusesItem && newItem is OrderFormItem.BonusesItem) {
            oldItem == newItem
        } else if (oldItem is OrderFormItem.OrdersTimelineItem && newItem is OrderFormItem.OrdersTimelineItem) {
            oldItem == newItem
        } else if (oldItem is OrderFormItem.DeliveryItem && newItem is OrderFormItem.DeliveryItem){
            oldItem == newItem
        } else if (oldItem is OrderFormItem.ErrorItem && newItem is OrderFormItem.ErrorItem) {
            oldItem == newItem
        } else if (oldItem is OrderFormItem.SelectorItem && newItem is OrderFormItem.SelectorItem) {
            oldItem == newItem
        } else if (oldItem is OrderFormItem.FooterItem && newItem is OrderFormItem.FooterItem) {
            oldItem == newItem
        } else {
            false
        }

    override fun areItemsTheSame(oldItem: OrderFormItem, newItem: OrderFormItem) =
        oldItem is OrderFormItem.OrderFormSelectorItem && newItem is OrderFormItem.OrderFormSelectorItem ||
                oldItem is OrderFormItem.DeliveryItem && newItem is OrderFormItem.DeliveryItem ||
                oldItem is OrderFormItem.CartReceiptItem && newItem is OrderFormItem.CartReceiptItem ||
                oldItem is OrderFormItem.PromocodeItem && newItem is OrderFormItem.PromocodeItem ||
                oldItem is OrderFormItem.BonusesItem && newItem is OrderFormItem.BonusesItem ||
                oldItem is OrderFormItem.DeliveryFormItem && newItem is OrderFormItem.DeliveryFormItem ||
                oldItem is OrderFormItem.ContactItem && newItem is OrderFormItem.ContactItem ||
                oldItem is OrderFormItem.OrdersTimelineItem && newItem is OrderFormItem.OrdersTimelineItem ||
                oldItem is OrderFormItem.ErrorItem && newItem is OrderFormItem.ErrorItem ||
                oldItem is OrderFormItem.SelectorItem && newItem is OrderFormItem.SelectorItem ||
                oldItem is OrderFormItem.FooterItem && newItem is OrderFormItem.FooterItem

    /**
     * A non-null payload is a partial rebind and null is a full one. Delivery-form and timeline
     * items send Unit. The delivery item sends itself only when its layout-affecting fields match.
     * The promocode item sends just its input state.
     */
    override fun getChangePayload(oldItem: OrderFormItem, newItem: OrderFormItem) = when {
        oldItem is OrderFormItem.DeliveryFormItem && newItem is OrderFormItem.DeliveryFormItem ||
            oldItem is OrderFormItem.OrdersTimelineItem && newItem is OrderFormItem.OrdersTimelineItem -> Unit
        // The delivery delegate rebinds partially from the new item itself.
        oldItem is OrderFormItem.DeliveryItem && newItem is OrderFormItem.DeliveryItem &&
        oldItem.deliveryType == newItem.deliveryType &&
        oldItem.dates != null && newItem.dates != null &&
        oldItem.isErrorDateState == newItem.isErrorDateState &&
            oldItem.isErrorTimeState == newItem.isErrorTimeState ->
            newItem
        // A promocode change outside these four fields gets no payload, so it forces a full
        // rebind.
        oldItem is OrderFormItem.PromocodeItem && newItem is OrderFormItem.PromocodeItem &&
                (
                        oldItem.isLoading != newItem.isLoading ||
                                oldItem.isError != newItem.isError ||
                                oldItem.inputState != newItem.inputState ||
                                oldItem.promoCode != newItem.promoCode
                        ) ->
                PromoCodePayload(
                    promoCode = newItem.promoCode,
                    inputState = newItem.inputState,
                    isError = newItem.isError,
                    isLoading = newItem.isLoading
                )
        else ->
            null
    }
}
