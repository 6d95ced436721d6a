/*
 * Hooks up the privacy policy UI: one composable hands rendering and events to the imported
 * content screen, and the other collects side effects and opens links.
 */
package app.ui.privacypolicy

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.view.openUrl
import app.webview.PrivacyEffect
import app.webview.PrivacyPolicyEvent
import app.webview.PrivacyPolicyViewState
import app.privacypolicy.PrivacyPolicyScreen as PrivacyPolicyContent
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler

@Composable
fun HandleSideEffects(effects: SideEffectFlow<PrivacyEffect>) {
    val context = LocalContext.current
    // Each ToBrowser effect opens its URL through the current context's openUrl helper.
    SideEffectHandler(effects) { effect ->
        when (effect) {
            is PrivacyEffect.ToBrowser -> context.openUrl(effect.url)
        }
    }
}

@Composable
fun PrivacyPolicyScreen(
    viewState: PrivacyPolicyViewState,
    onEvent: (PrivacyPolicyEvent) -> Unit
) {
    PrivacyPolicyContent(viewState, onEvent)
}
