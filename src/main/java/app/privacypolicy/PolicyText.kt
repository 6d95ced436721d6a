/*
 * Renders the one entry of the privacy policy menu popup. Its label is the common_policy string,
 * styled as body text. Tapping it closes the popup by writing the shared expanded state, then
 * sends PrivacyPolicyEvent.Retry to the screen's action callback.
 */
package app.privacypolicy

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.webview.PrivacyPolicyEvent
import modifiers.noRippleClickable
import ru.midabex.app.feature_privacy_policy.R

// Single item of the top bar's drop-down menu.
@Composable
internal fun PolicyText(
    onAction: (PrivacyPolicyEvent) -> Unit,
    expanded: MutableState<Boolean>,
) {
    Text(
        text = stringResource(R.string.common_policy),
        modifier = Modifier
            .noRippleClickable(true) {
                // The popup is closed before the event is dispatched. Setting expanded to false
                // makes SnackbarLayer stop composing its Popup on the next recomposition.
                expanded.value = false
                onAction(PrivacyPolicyEvent.Retry)
            }
            .padding(vertical = LocalDimensions.current.sizeDp16)
            .padding(
                start = LocalDimensions.current.sizeDp16,
                end = LocalDimensions.current.sizeDp24,
            ),
        style = LocalTypography.current.body,
    )
}
