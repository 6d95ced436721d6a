/*
 * Sets one of four fixed test tags on a semantics receiver, chosen by the constructor index. The
 * parameter is typed as SemanticsPropertyReceiver, so no cast is needed.
 */
package actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class StringSemanticsSetter(private val index: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        when (index) {
            0 -> receiver.testTag = "email_screen_restore_paswword_button_title"
            1 -> receiver.testTag = "petshop_header_my_data_value"
            2 -> receiver.testTag = "auto_order_price_value"
            else -> receiver.testTag = "cart_product_unavailable_button"
        }
    }
}
