/*
 * Handles two-argument callbacks by kind: address clicks, removing a favorite from the cart, or
 * copying a tracking number for the orders tab.
 */
package app.orders.ui

import app.R
import app.cart3.DeliveryType2
import app.clipboard.ClipboardUtils
import app.events2.UiEvent
import app.profile.orders.OrdersAction
import app.profile.orders.OrdersTabFragment
import favorites2.FavoriteEvent

class TrackingLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> (target as (UiEvent) -> Unit).invoke(UiEvent.OnAddressClick(first as Int, second as Int))
        1 -> (target as (FavoriteEvent) -> Unit).invoke(FavoriteEvent.OnFavoriteRemoveFromCartClick(first as Int, second as DeliveryType2))
        else -> {
            // The second argument is copied to the clipboard with the copied message first. Then
            // the first argument, which may be null, goes to the view model as
            // TrackingNumberAction.
            val fragment = target as OrdersTabFragment
            ClipboardUtils.copy(fragment.T(), second as String, fragment.V().getString(R.string.copied))
            fragment.getViewModel().handleAction(OrdersAction.TrackingNumberAction(first as String?))
        }
    }
}
