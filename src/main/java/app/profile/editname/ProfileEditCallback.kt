/*
 * A single Function1 used by three call sites. It forwards edit-name text to the sheet's view
 * model, passes a delivery-type counter container name to z_2.d, or sends a checkout item to a
 * choice sheet. An arg or target of the wrong type throws ClassCastException.
 */
package app.profile.editname

import app.cart3.DeliveryType2
import cart.sheet.ChoiceAction
import cart.sheet.ChoiceBottomSheet
import checkout.adapter.CheckoutItem
import Q0.D_2
import Q0.z_2

// One callback class shared by several screens; [kind] selects the behaviour and the type of [target].
internal class ProfileEditCallback(private val kind: Int, private val target: Any) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (this.kind) {
            0 -> {
                // A null text passes through unchanged as the NameInput value.
                var p0 = arg as String?
                (target as EditNameBottomSheet).editNameViewModel.onAction(EditNameAction.NameInput(p0))
            }
            1 -> {
                val semantics = arg as D_2
                // BASE picks the regular cart counter container, and any other delivery type picks
                // the express one.
                val container = if (target as DeliveryType2 === DeliveryType2.BASE) {
                    "products_in_cart_counter_container"
                } else {
                    "products_in_express_cart_counter_container"
                }
                z_2.d(semantics, container)
            }
            else -> {
                val item = arg as CheckoutItem
                val choiceBottomSheet = target as ChoiceBottomSheet
                choiceBottomSheet.viewModelDelegate.value.handleAction(ChoiceAction.AddOrEditClick(
                    item,
                    choiceBottomSheet.choiceArgs()
                ))
            }
        }
    }
}
