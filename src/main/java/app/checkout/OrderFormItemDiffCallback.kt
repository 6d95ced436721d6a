/*
 * Tells the list differ how checkout rows compare. Rows are matched by their CheckoutState subtype
 * and their contents by equality. For some changes, a payload lets the row's delegate update the
 * existing views instead of rebinding from scratch.
 */
package app.checkout

import androidx.recyclerview.widget.DiffUtil

class OrderFormItemDiffCallback : DiffUtil.ItemCallback<CheckoutState>() {

    /**
     * Contents are compared with equals only between two items of the same listed subtype; any
     * other pair counts as changed.
     */
    override fun areContentsTheSame(oldItem: CheckoutState, newItem: CheckoutState) =
        if (oldItem is CheckoutState.Recipient && newItem is CheckoutState.Recipient) {
            oldItem == newItem
        } else if (oldItem is CheckoutState.OrderFormReceipt && newItem is CheckoutState.OrderFormReceipt) {
            oldItem == newItem
        } else if (oldItem is CheckoutState.PromoCodeItem && newItem is CheckoutState.PromoCodeItem) {
            oldItem == newItem
        } else if (oldItem is CheckoutState.Recipient && newItem is CheckoutState.Recipient) {
            oldItem == newItem
        } else if (oldItem is CheckoutState.DeliveryData && newItem is CheckoutState.DeliveryData) {
            oldItem == newItem
        } else if (oldItem is CheckoutState.Bonuses && newItem is CheckoutState.Bonuses) {
            oldItem == newItem
        } else if (oldItem is CheckoutState.AutoOrderTimeTable && newItem is CheckoutState.AutoOrderTimeTable) {
            oldItem == newItem
        } else if (oldItem is CheckoutState.Delivery && newItem is CheckoutState.Delivery){
            oldItem == newItem
        } else if (oldItem is CheckoutState.PaymentData && newItem is CheckoutState.PaymentData) {
            oldItem == newItem
        } else if (oldItem is CheckoutState.NotificationData && newItem is CheckoutState.NotificationData) {
            oldItem == newItem
        } else if (oldItem is CheckoutState.Button && newItem is CheckoutState.Button) {
            oldItem == newItem
        } else {
            false
        }

    /**
     * Any two items of the same listed subtype count as the same row, so an edited row is diffed
     * as a change. Items of any other subtype never match and are handled as removed and inserted.
     */
    override fun areItemsTheSame(oldItem: CheckoutState, newItem: CheckoutState) =
        oldItem is CheckoutState.Recipient && newItem is CheckoutState.Recipient ||
                oldItem is CheckoutState.Delivery && newItem is CheckoutState.Delivery ||
                oldItem is CheckoutState.OrderFormReceipt && newItem is CheckoutState.OrderFormReceipt ||
                oldItem is CheckoutState.PromoCodeItem && newItem is CheckoutState.PromoCodeItem ||
                oldItem is CheckoutState.Bonuses && newItem is CheckoutState.Bonuses ||
                oldItem is CheckoutState.DeliveryData && newItem is CheckoutState.DeliveryData ||
                oldItem is CheckoutState.Recipient && newItem is CheckoutState.Recipient ||
                oldItem is CheckoutState.AutoOrderTimeTable && newItem is CheckoutState.AutoOrderTimeTable ||
                oldItem is CheckoutState.PaymentData && newItem is CheckoutState.PaymentData ||
                oldItem is CheckoutState.NotificationData && newItem is CheckoutState.NotificationData ||
                oldItem is CheckoutState.Button && newItem is CheckoutState.Button

    /**
     * A non-null result reaches the delegate as a payload, and null leads to a bind with no
     * payloads. DeliveryData and AutoOrderTimeTable always get Unit. A Delivery item is sent as
     * payload only when the delivery type, the hide flag, both error flags and the non-null date
     * lists, compared by date, all match. For example, old dates [d1, d2] with none selected and
     * new dates [d1, d2] with d2 selected give newItem, while a null list on either side gives
     * null.
     */
    override fun getChangePayload(oldItem: CheckoutState, newItem: CheckoutState) = when {
        oldItem is CheckoutState.DeliveryData && newItem is CheckoutState.DeliveryData ||
            oldItem is CheckoutState.AutoOrderTimeTable && newItem is CheckoutState.AutoOrderTimeTable -> Unit
        // The delivery delegate rebinds partially from the new item itself.
        oldItem is CheckoutState.Delivery && newItem is CheckoutState.Delivery &&
        oldItem.deliveryType == newItem.deliveryType &&
        oldItem.dates != null && newItem.dates != null &&
        oldItem.isHideDeliveryDays == newItem.isHideDeliveryDays &&
        oldItem.dates.map { it.date } == newItem.dates.map { it.date } &&
        oldItem.isErrorDateState == newItem.isErrorDateState &&
            oldItem.isErrorTimeState == newItem.isErrorTimeState ->
            newItem
        // The promo code payload is built only when loading, error, input state or code differ. If
        // only other fields changed, the result is null and the row is fully rebound.
        oldItem is CheckoutState.PromoCodeItem && newItem is CheckoutState.PromoCodeItem &&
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
