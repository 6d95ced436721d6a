/*
 * Draws the icon shown inside the privacy policy back button. The screen's IconButton gets it
 * through topBarLambda, and the icon is tinted with the theme's primary icon colour.
 */
package app.privacypolicy

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.testTag
import app.theme.LocalColors
import app.ui.testSemantics

// Icon of the top bar's back button.
@Composable
internal fun ComposableContent() {
    // Because contentDescription is null, the icon adds no spoken label of its own. The test tag
    // lets UI tests find it.
    Icon(
        painter = painterResource(2131165508),
        contentDescription = null,
        modifier = testSemantics(mergeDescendants = false) {
            testTag = "privacy_policy_top_bar_back_icon"
        },
        tint = LocalColors.current.icons.primary,
    )
}
