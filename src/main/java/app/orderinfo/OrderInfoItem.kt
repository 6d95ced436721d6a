package app.orderinfo

/** The order details' delivery block (OrderDeliveryView); only its click actions are named by the code. */
interface OrderInfoItem {

    /**
     * What the delivery block's taps do: [courierClick] the courier's links (the carrier's url, or null for the courier's
     * phone, and the tapped text), [pickupClick] the pickup point's details (carrier id, pickup point id), [marginClick]
     * the block's margins, [onDeliveryIntervalClicked] the schedule button.
     */
    class AddressClickActions(
        val courierClick: ((url: String?, text: String) -> Unit)?,
        val pickupClick: ((carrierId: Int, pickupId: Int) -> Unit)?,
        val marginClick: ((Int, Int) -> Unit)?,
        val onDeliveryIntervalClicked: () -> Unit,
    ) {
        /**
         * The same taps as the first commit's other version, addresses.OrderInfoDelegate.OrderInfoCallbacks: the tracking
         * link (url, text), the phone (text), the pickup point (carrier id, point id), the schedule button (its
         * onActionClick, as ui.status.DismissCallback's kind 3 calls it).
         */
        constructor(callbacks: addresses.OrderInfoDelegate.OrderInfoCallbacks) : this(
            { url, text -> if (url == null) callbacks.onTextClick(text) else callbacks.onItemClick(url, text) },
            callbacks.onScheduleClick,
            null,
            callbacks.onActionClick,
        )
    }
}
