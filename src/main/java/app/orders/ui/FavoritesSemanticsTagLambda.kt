/*
 * A reusable function object that writes a Compose test tag into a semantics receiver, picking the
 * tag from a fixed integer index.
 */
package app.orders.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

// Sets one of the favorites/cart test tags, chosen by tagIndex.
class FavoritesSemanticsTagLambda(val tagIndex: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Only 0 and 1 have their own tags, and any other value, such as 2 or -1, falls through to
        // the return-button tag.
        when (tagIndex) {
            0 -> receiver.testTag = "petshop_header_favorites_value"
            1 -> receiver.testTag = "more_button_title_value"
            else -> receiver.testTag = "cart_product_return_button"
        }
    }
}
