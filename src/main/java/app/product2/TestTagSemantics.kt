/*
 * Is either a value function or a tag setter, depending on kind.
 */
package app.product2

import catalog.item.CatalogItem
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class TestTagSemantics(
    private val kind: Int,
) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        if (kind == 0) {
            val item = value as CatalogItem
            // Kind 0 maps a catalog item to its itemId, which CatalogGridLambda uses as the grid
            // key.
            return item.itemId
        } else if (kind == 1) {
            // Kind 1 tests whether an Int is zero: 0 gives true, and 5 gives false.
            return value as Int == 0
        } else if (kind == 2) {
            (value as SemanticsPropertyReceiver).testTag = "authorization_image_login_top_clouds"
            // Kinds 2 and above set a test tag and return Unit.
            return Unit
        } else {
            (value as SemanticsPropertyReceiver).testTag = "available_bonuses_button_title_value"
            return Unit
        }
    }
}
