/*
 * Sets a test tag chosen by kind. Kind 0 tags the subcategory name text, kind 1 tags a search
 * field, and every other kind, for example 2 or -1, gets the last tag.
 */
package app.product2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class SubcategoryTextSemantics(
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // The cast happens before the kind is checked, so every kind throws ClassCastException for
        // a value that is not a SemanticsPropertyReceiver.
        val receiver = value as SemanticsPropertyReceiver
        when (kind) {
            0 -> receiver.testTag = "subcategory_item_text"
            1 -> receiver.testTag = "petshop_search_field"
            else -> receiver.testTag = "unavailable_bonuses_button_title_value"
        }
    }
}
