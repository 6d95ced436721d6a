/*
 * Sets a fixed test tag on a semantics receiver, with the tag chosen by the constructor index.
 * Index 1 instead expects a String and does nothing beyond casting it, so any other type throws.
 */
package actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class OrderSemanticsSetter(private val index: Int) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (index) {
            0 -> (value as SemanticsPropertyReceiver).testTag = "email_screen_title"
            1 -> {
                // Text changes are ignored here.
                value as String
            }
            2 -> (value as SemanticsPropertyReceiver).testTag = "order_date_txt"
            else -> (value as SemanticsPropertyReceiver).testTag = "price_info_old_txt"
        }
    }
}
