/*
 * Serves as a one-argument lambda selected by kind. Kind 0 accepts AutoChooseActionData and does
 * nothing, kinds 1 to 5 each set a fixed test tag on a Compose semantics receiver, and any other
 * kind formats a pair of times as a range.
 */
package app.tooltip

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.utils.formatLocalTime
import checkout.model.AutoChooseActionData
import java.time.LocalTime

class SemanticsAction(private val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any = when(this.kind) {
        0 -> {
            // Only the cast happens here; this is the default choice callback of
            // TooltipHost.showHint.
            arg as AutoChooseActionData
            Unit
        }
        1 -> {
            val receiver = arg as SemanticsPropertyReceiver
            receiver.testTag = "tooltip_next_button"
            Unit
        }
        2 -> {
            val receiver = arg as SemanticsPropertyReceiver
            receiver.testTag = "petshop_switch_toggle"
            Unit
        }
        3 -> {
            val receiver = arg as SemanticsPropertyReceiver
            receiver.testTag = "login_screen_sign_in_or_registration_button_title"
            Unit
        }
        4 -> {
            val receiver = arg as SemanticsPropertyReceiver
            receiver.testTag = "error_placeholder_petshop_gradient_button_icon"
            Unit
        }
        5 -> {
            val receiver = arg as SemanticsPropertyReceiver
            receiver.testTag = "free_delivery_card"
            Unit
        }
        else -> {
            // The start is rendered by LocalTime.toString and the end by formatLocalTime, joined
            // by a hyphen.
            val (start, end) = arg as Pair<LocalTime, LocalTime>
            "$start-${end.formatLocalTime()}"
        }
    }
}
