/*
 * Forms the body of the menu popup by wrapping the single PolicyText entry in a surface with
 * rounded corners and a shadow, on the theme background. It passes the action callback and the
 * expanded state on unchanged.
 */
package app.privacypolicy

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalShapes
import app.webview.PrivacyPolicyEvent

@Composable
internal fun TopBarContainer(
    onAction: (PrivacyPolicyEvent) -> Unit,
    expanded: MutableState<Boolean>,
) {
    Surface(
        shape = LocalShapes.current.roundedCorner8dp,
        color = LocalColors.current.background,
        shadowElevation = LocalDimensions.current.sizeDp4,
    ) {
        PolicyText(
            onAction = onAction,
            expanded = expanded,
        )
    }
}
