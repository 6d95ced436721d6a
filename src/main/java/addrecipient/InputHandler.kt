/*
 * Turns single-argument callbacks into view-model dispatches or function calls. The behaviour is
 * chosen by kind, and both target and value are cast to match it. Cases 0 and 1 and the default
 * expect a String value; a null or wrongly typed value throws at the cast.
 */
package addrecipient

import Y.l1_2
import delivery.DeliveryType
import orderform2.CheckoutAction
import orderform2.OrderFormFragment
import app.productdetail.state.ProductEvent
import r0.c0_2
import app.screen3.StoresEvent
import app.screen3.StoresFragment

class InputHandler(@JvmField val kind: Int, @JvmField val target: Any) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                (target as AddRecipientBottomSheet).viewModel.dispatch(FormEvent.PhoneInput(value as String))
                return Unit
            }

            1 -> {
                (target as StoresFragment).viewModel.dispatch(StoresEvent.SearchChanged(value as String))
                return Unit
            }

            // Here target must be a function that accepts ProductEvent, and the delivery type is
            // wrapped in DeliveryTypeInfoClicked before that function is called.
            2 -> {
                val event = ProductEvent.DeliveryTypeInfoClicked(value as DeliveryType)
                (target as Function1<ProductEvent, Any?>).invoke(event)
                return Unit
            }

            3 -> {
                // graphicsLayer block: applies the current state value to the layer
                (value as c0_2).b(((target as l1_2<*>).value as Number).toFloat())
                return Unit
            }

            else -> {
                (target as OrderFormFragment).viewModel.dispatch(CheckoutAction.TextChanged(value as String))
                return Unit
            }
        }
    }
}
