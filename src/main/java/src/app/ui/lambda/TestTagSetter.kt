/*
 * Sets one semantics test tag, chosen by an integer variant fixed at construction.
 */
package app.ui.lambda

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

// Sets one of several test tags; variant selects which one.
internal class ActionRunnerImpl(private val variant: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Maps variants 0 to 4 to their own tags.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Any other variant, negative ones included, falls to the close-container tag.
        when (variant) {
            0 -> semantics.testTag = "tooltip_content_container"
            1 -> semantics.testTag = "error_placeholder_content"
            2 -> semantics.testTag = "petshop_badge_value"
            3 -> semantics.testTag = "free_delivery_card_value"
            4 -> semantics.testTag = "delivery_description_value"
            else -> semantics.testTag = "code_confirmation_screen_button_close_container"
        }
    }
}
