/*
 * Adapts two-argument callbacks to one class chosen by kind. Kind 0 wraps a direction and an Int
 * into UiEvent.OnManualScroll, kind 1 opens the pickup dialog of an OrdersTabFragment, and any
 * other kind forwards to PetshopSliderActions.onManualScroll.
 */
package app.orders.ui

import app.events2.UiEvent
import app.listeners2.PetshopSliderActions
import app.listeners2.ScrollDirection
import app.pickup3.PickupArgs
import app.profile.orders.OrdersTabFragment

class DirectionLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        // The target and argument types must match kind, or the casts throw ClassCastException.
        when (kind) {
            0 -> (target as (UiEvent) -> Unit).invoke(UiEvent.OnManualScroll(first as ScrollDirection, second as Int))
            1 -> {
                val firstValue = first as Int
                val secondValue = second as Int
                val fragment = target as OrdersTabFragment
                fragment.pickupDialogManager.showPickupDialog(fragment.childFragmentManager, PickupArgs(firstValue, secondValue))
            }
            else -> (target as PetshopSliderActions).onManualScroll.invoke(first as ScrollDirection, second as Int)
        }
    }
}
