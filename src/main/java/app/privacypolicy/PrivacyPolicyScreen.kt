/*
 * Lays out the privacy policy screen as a column. On top is a full-width bar holding a back
 * button, the title and the menu button with its popup. Below it, WebViewContent loads state.url.
 * User input leaves the screen only through the action callback: Close from the back button and
 * Retry from the menu entry. Each part carries a test tag for UI tests.
 */
package app.privacypolicy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.withBoldWeight
import app.theme.withPrimaryColor
import app.web.WebViewContent
import app.webview.PrivacyPolicyEvent
import app.webview.PrivacyPolicyViewState

private val privacyPolicyState =
    PrivacyPolicyViewState(
        title = "Политика конфиденциальности",
        url = "https://www.example-company.example/mobile_app_politic.html",
    )

@Composable
fun PrivacyPolicyScreen(
    state: PrivacyPolicyViewState,
    action: (PrivacyPolicyEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTag = "privacy_policy_screen" },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { testTag = "privacy_policy_top_bar" },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping the button sends Close, and topBarLambda supplies the icon drawn inside it.
            IconButton(
                onClick = { action(PrivacyPolicyEvent.Close) },
                modifier = Modifier.semantics { testTag = "privacy_policy_top_bar_back_button" },
                content = topBarLambda,
            )
            // weight(1f) gives the title all width left over between the two buttons. A long title
            // is therefore cut with an ellipsis instead of pushing the menu button out of the row.
            Text(
                text = state.title,
                modifier = Modifier
                    .padding(
                        horizontal = LocalDimensions.current.sizeDp8,
                        vertical = LocalDimensions.current.sizeDp4,
                    )
                    .weight(1f)
                    .semantics(properties = remember { TitleSemantics() }),
                overflow = TextOverflow.Ellipsis,
                style = LocalTypography.current.body.withBoldWeight().withPrimaryColor(),
            )
            // The menu button and its popup come from SnackbarLayer, which gets the same action
            // callback as the rest of the screen.
            SnackbarLayer(action = action)
        }
        WebViewContent(
            url = state.url,
            onLoadingChanged = {},
        )
    }
}
