/*
 * A function object whose index picks its action. Index 0 does nothing, and 1 to 3 set a fixed
 * test tag on a semantics receiver. Any other index treats the argument as a LazyListScope and
 * adds scroll test items.
 */
package auth.footer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.layout.addScrollTestItems

class FooterContentLambda(val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when(index) {
            0 -> {
            }
            1 -> {
                // The caller must pass a SemanticsPropertyReceiver for indices 1 to 3; otherwise
                // the cast throws ClassCastException.
                val tags = p1 as SemanticsPropertyReceiver
                val imageTag = "login_screen_image_animals"
                tags.testTag = imageTag
            }
            2 -> {
                val tags = p1 as SemanticsPropertyReceiver
                val descriptionTag = "error_placeholder_description"
                tags.testTag = descriptionTag
            }
            3 -> {
                val tags = p1 as SemanticsPropertyReceiver
                val valueTag = "cart_informer_value"
                tags.testTag = valueTag
            }
            else -> {
                // This branch also covers negative indices, so they need a LazyListScope argument.
                val contentScope = p1 as LazyListScope

                contentScope.run {
                    addScrollTestItems()
                }
            }
        }
    }
}
