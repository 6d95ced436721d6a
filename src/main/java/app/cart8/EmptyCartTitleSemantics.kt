/*
 * Supplies the semantics block that tags the empty-cart title, so UI tests can find it.
 */
package app.cart8

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object EmptyCartTitleSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "empty_cart_title_value"
    }
}
