/*
 * A single function object whose work is picked by id. Ids 0 and 2 set a test tag on a semantics
 * receiver and return Unit. Id 1 returns a selection item's itemId. Any other id rebuilds a
 * CollapsingToolbarState from a list of floats.
 */
package app.bonuses.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.layout.CollapsingToolbarState
import app.selection.SelectionItemState

class BonusSemanticsLambda(val id: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                (arg as SemanticsPropertyReceiver).testTag = "unavailable_bonuses_button_subtitle_value"
                return Unit
            }
            1 -> return (arg as SelectionItemState).itemId
            2 -> {
                (arg as SemanticsPropertyReceiver).testTag = "gradient_order_button_title"
                return Unit
            }
            else -> {
                // Restores the state from its saved values
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<Float>
                // The list needs at least two entries, or indexing throws.
                return CollapsingToolbarState(list[0], list[1])
            }
        }
    }
}
