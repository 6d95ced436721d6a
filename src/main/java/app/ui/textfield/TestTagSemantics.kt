/*
 * Sets the semantics test tag by kind: 0 gives the search-field cross icon tag, and any other
 * value gives the bonuses container tag.
 */
package app.ui.textfield

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class TestTagSemantics(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (this.kind) {
            0 -> receiver.testTag = "petshop_search_field_cross_icon"
            else -> receiver.testTag = "bonuses_container"
        }
    }
}
