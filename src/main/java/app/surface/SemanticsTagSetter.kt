/*
 * Writes one of three fixed test tags to a semantics receiver; instances fit anywhere a semantics
 * lambda is expected.
 */
package app.surface

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

// Sets the test tag selected by kind.
class SemanticsTagSetter(
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        // Only 0 and 1 pick their own tags; every other value, negatives included, falls to the
        // last.
        val tag = when (kind) {
            0 -> "bottom_sheet_container"
            1 -> "privacy_policy_top_bar_menu_button"
            else -> "product_engraving_text_field"
        }
        properties.testTag = tag
    }
}
