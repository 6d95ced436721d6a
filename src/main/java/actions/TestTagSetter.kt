/*
 * Sets one of six fixed test tags on a semantics receiver according to the constructor index, so
 * that one class can back several semantics blocks.
 */
package actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class TestTagSetter(private val index: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        // Indices 0 to 4 each map to their own tag. Any other value, negatives included, takes the
        // else branch.
        when (index) {
            0 -> {
                receiver.testTag = "email_screen_image_animals"
            }
            1 -> {
                receiver.testTag = "cancel_button"
            }
            2 -> {
                receiver.testTag = "privacy_policy_top_bar_navigation_icon"
            }
            3 -> {
                receiver.testTag = "auto_order_price"
            }
            4 -> {
                receiver.testTag = "price_info_txt"
            }
            else -> receiver.testTag = "code_confirmation_send_again_code_button"
        }
    }
}
