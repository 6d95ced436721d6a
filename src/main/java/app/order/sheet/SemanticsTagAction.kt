/*
 * Bundles small lambdas into one function object chosen by id: ids 0, 1, 4 and any unmatched id
 * set a fixed test tag on a semantics receiver, 2 wraps a Boolean in ToggleState, and 3 tests for
 * null.
 */
package app.order.sheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.state.ToggleState
import events.Event

class SemanticsTagAction(
    val id: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> {
            (value as SemanticsPropertyReceiver).testTag = "payment_type_title_value"
            Unit
        }
        1 -> {
            (value as SemanticsPropertyReceiver).testTag = "elvelor_layout"
            Unit
        }
        2 -> ToggleState(value as Boolean)
        3 -> value == null
        4 -> {
            (value as SemanticsPropertyReceiver).testTag = "cart_product_engraving_button"
            Unit
        }
        5 -> {
            // Only casts, so a non-Event value throws ClassCastException, and otherwise Unit is
            // returned.
            value as Event
            Unit
        }
        else -> {
            (value as SemanticsPropertyReceiver).testTag = "petshop_support_icon"
            Unit
        }
    }
}
