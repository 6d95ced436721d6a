/*
 * The private constructor pairs each selector with the right captured type, so callers can only
 * build the two valid combinations through the public constructors. invoke then casts o according
 * to the selector.
 */
package analytics2

import app.analytics.ParamsBuilder
import app.autoorder3.AutoOrdersViewModel
import app.autoorder5.AutoOrderViewState
import app.autoorder5.setItemActive

// Selector 0 fills order analytics params; selector 1 handles a failed item update.
class OrderDetailAction private constructor(
    private val selector: Int,
    private val orderId: Int,
    private val captured: Any?,
) : (Any) -> Unit {
    constructor(orderId: Int, orderType: String?) : this(0, orderId, orderType)
    constructor(viewModel: AutoOrdersViewModel, orderId: Int) : this(1, orderId, viewModel)
    override fun invoke(o: Any) {
        when (selector) {
            0 -> {
                val h = o as ParamsBuilder
                h.putInt(orderId, "orderId")
                h.putString("orderType", captured as String?)
            }
            else -> {
                // The throwable goes to the view model's error handler first, then the current
                // state is replaced by one with this order's item set inactive; getCurrentState
                // must return an AutoOrderViewState or the cast throws.
                val e = o as Throwable
                val c = captured as AutoOrdersViewModel
                c
                    .errorHandler
                    .showError(
                        e
                    )
                c.setCurrentState(
                    (c.getCurrentState() as AutoOrderViewState).setItemActive(
                        orderId,
                        false
                    )
                )
            }
        }
    }
}
