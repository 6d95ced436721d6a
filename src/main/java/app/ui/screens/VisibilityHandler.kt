/*
 * Picks its behaviour by kind and casts the target and argument per branch. Kind 0 hides a view,
 * kind 1 sets a semantics test tag, and any other kind forwards a period type to a bottom sheet's
 * view model.
 */
package app.ui.screens

import android.view.View
import android.view.View.GONE
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.calendar.DeliveryPeriodBottomSheet
import app.calendar.PeriodEvent
import app.calendar.PeriodType
import app.cart.AddToCartOperation

/**
 * Обработчик, выбираемый по [kind] и применяемый к [target].
 */
class VisibilityHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // The argument is ignored in this branch, so any value, including null, works.
            0 -> kotlin.run {
                (target as View).visibility = GONE
            }
            1 -> kotlin.run {
                val receiver = p1 as SemanticsPropertyReceiver
                // BASE gets counter_minus, and every other AddToCartOperation value gets
                // express_counter_minus.
                receiver.testTag = if (target as AddToCartOperation == AddToCartOperation.BASE) {
                    "counter_minus"
                } else {
                    "express_counter_minus"
                }
            }
            else -> kotlin.run {
                val type = p1 as PeriodType
                (target as DeliveryPeriodBottomSheet).viewModel.dispatch(PeriodEvent.PeriodTypeSelected(type))
            }
        }
    }
}
