/*
 * Runs one of several callbacks chosen by [i]. Each branch casts the incoming value and the stored
 * [arg] to its own types, so a mismatch throws ClassCastException. The branches fill analytics
 * params, set a flag, or forward actions to fragments.
 */
package analytics2

import app.analytics.ParamsBuilder
import app.analytics2.AcceptAllFilter
import app.factory.screens.OrderFragment
import app.factory.screens.SheetAction
import codeconfirmation.CodeConfirmationNavArgs
import orderform2.CheckoutAction
import orderform2.OrderFormFragment
import phonecall.callPhone
import ru.teldevex.petshop.network.models.type.DeliveryType
import savedstate.SavedStateHandler
import Y.m0_2
import g1.k_2

// Several callbacks in one class; [i] selects which one runs.
class CallbackHandler(
    val i: Int,
    val arg: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(i) {
            0 -> (value as ParamsBuilder).putString("pushId", arg as String)
            1 -> (value as ParamsBuilder).putInt(
                (arg as AcceptAllFilter).priority,
                "currentCityId"
            )
            // Example: a low word of 700 yields false whatever the high bits are. A low word with
            // its top bit set turns negative in toInt and yields true.
            2 -> {
                // The low 32 bits of the packed value are compared with the limit.
                val isSmall = ((value as k_2).a and 0xffffffffL).toInt() <= 660
                @Suppress("UNCHECKED_CAST")
                (arg as m0_2<Boolean>).value = isSmall
            }
            3 -> {
                // The saved state is accepted but not used.
                value as CodeConfirmationNavArgs
                arg as SavedStateHandler
            }
            4 -> {
                val phone = value as String
                // Refresh is sent before the call starts.
                with(arg as OrderFragment) {
                    getOrderViewModel().handleAction(SheetAction.Refresh)
                    callPhone(T(), phone)
                }
            }
            else -> {
                // Every selector outside 0 to 4 lands here.
                val type = value as DeliveryType
                with(arg as OrderFormFragment) {
                    viewModel.handleAction(CheckoutAction.DeliveryTypeClick(getArgs(), type))
                }
            }
        }
    }
}
