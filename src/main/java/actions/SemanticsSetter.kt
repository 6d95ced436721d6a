/*
 * Runs one of five configuration actions chosen by the constructor index. Most of them cast the
 * value to a semantics receiver and set a fixed test tag. Index 1 treats the value as a
 * ConstraintSet and adds a layout constraint.
 */
package actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.constraintlayout.widget.ConstraintSet
import ui.layout.util.DimensionUtils

internal class SemanticsSetter(private val index: Int) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (index) {
            0 -> (value as SemanticsPropertyReceiver).testTag = "email_screen_sign_in_or_registration_button_title"
            1 -> {
                val constraintSet: ConstraintSet = value as ConstraintSet

                // Connects the top of view 2131297474 to the bottom of view 2131296577. The margin
                // is the result of DimensionUtils.dpToPx(12).
                constraintSet.connect(
                    2131297474,
                    ConstraintSet.TOP,
                    2131296577,
                    ConstraintSet.BOTTOM, DimensionUtils.dpToPx(
                        12
                    )
                )
            }
            2 -> (value as SemanticsPropertyReceiver).testTag = "main_order"
            // Every index other than 0 to 3 falls through to the final tag.
            3 -> (value as SemanticsPropertyReceiver).testTag = "auto_order_promotion_price_value"
            else -> (value as SemanticsPropertyReceiver).testTag = "code_confirmation_enter_code_title"
        }
    }
}
