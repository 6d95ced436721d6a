/*
 * Semantics block that tags the top bar title. PrivacyPolicyScreen remembers one instance of it
 * for the title modifier.
 */
package app.privacypolicy

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class TitleSemantics() : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "privacy_policy_top_bar_title"
    }
}
