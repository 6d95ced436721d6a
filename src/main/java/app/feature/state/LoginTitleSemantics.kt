/*
 * Applies the login title's test tag as a reusable semantics block for Modifier.semantics.
 */
package app.feature.state

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class LoginTitleSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "login_screen_title"
    }
}
