/*
 * A reusable function object that writes a Compose test tag into a semantics receiver, picking one
 * of five fixed tags by integer index.
 */
package app.orders.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

// Sets one of the petshop test tags, chosen by tagIndex.
class PetshopSemanticsTagLambda(val tagIndex: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Indices 0 to 3 map one to one, and any other index, such as 4, 9 or -1, gets the profile
        // icon tag.
        when (tagIndex) {
            0 -> receiver.testTag = "petshop_header_order_history_value"
            1 -> receiver.testTag = "product_not_available_title"
            2 -> receiver.testTag = "more_button"
            3 -> receiver.testTag = "cart_title"
            else -> receiver.testTag = "petshop_profile_icon"
        }
    }
}
