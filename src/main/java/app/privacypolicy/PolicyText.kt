package app.privacypolicy

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.ui.noRippleClickable

// Single item of the top bar's drop-down menu.
@Composable
internal fun PolicyText(
    onAction: (PrivacyPolicyEvent) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // The menu's only entry. Tapping it closes the popup and requests opening the policy in a
    // browser.
    Text(
        text = stringResource(R.string.common_policy),
        modifier = Modifier
            .noRippleClickable {
                // Collapse the popup before dispatching, so it closes even if the action navigates
                // away or throws.
                expanded.value = false
                onAction(PrivacyPolicyEvent.OpenInBrowserClick)
            }
            .padding(vertical = LocalDimensions.current.paddingMedium)
            .padding(
                start = LocalDimensions.current.paddingMedium,
                end = LocalDimensions.current.paddingLarge,
            ),
        style = LocalTypography.current.body,
    )
}
