/*
 * Semantics block, written as a named function class, that tags the menu icon. SnackbarLayer
 * remembers one instance of it.
 */
package app.privacypolicy

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class PrivacyPolicyTopBarSemantics() : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    )
    {
        receiver.testTag = "privacy_policy_top_bar_menu_icon"
    }
}
