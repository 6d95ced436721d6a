/*
 * Kind 0 tags a subcategory tile for tests. Any other kind only casts the value to
 * LocationSelectorEvent, which throws for other types.
 */
package app.product2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.location3.LocationSelectorEvent

internal class ItemSemanticsTag(
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        if (kind == 0) {
            (value as SemanticsPropertyReceiver).testTag = "subcategory_item"
        } else {
            value as LocationSelectorEvent
        }
    }
}
