/*
 * Owns the open or closed state of the top bar menu and places the menu popup under its button. A
 * click sets expanded, which composes a focusable Popup containing TopBarContainer. Dismissing the
 * popup or tapping the PolicyText entry clears that same MutableState, which is passed down as it
 * is.
 */
package app.privacypolicy

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.theme.LocalColors
import app.ui.testSemantics
import app.webview.PrivacyPolicyEvent

// Top bar menu button with its drop-down popup.
@Composable
internal fun SnackbarLayer(
    action: (PrivacyPolicyEvent) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    // Until the first layout pass this offset is (30, 0). After that the y value becomes the
    // button's measured height, so a 48-pixel-tall button gives (30, 48) while x stays at 30.
    val offset = remember { mutableStateOf(IntOffset(30, 0)) }
    IconButton(
        onClick = { expanded.value = true },
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                offset.value = IntOffset(30, coordinates.size.height)
            }
            .semantics { testTag = "privacy_policy_top_bar_menu_button" },
    ) {
        Icon(
            painter = painterResource(2131165581),
            contentDescription = null,
            modifier = testSemantics(
                mergeDescendants = false,
                properties = remember { PrivacyPolicyTopBarSemantics() },
            ),
            tint = LocalColors.current.icons.primary,
        )
        if (expanded.value) {
            // The popup is aligned to the bottom end of the button, then shifted down by the
            // offset so it opens below the button.
            Popup(
                alignment = Alignment.BottomEnd,
                offset = offset.value,
                onDismissRequest = { expanded.value = false },
                properties = PopupProperties(focusable = true),
            ) {
                TopBarContainer(
                    onAction = action,
                    expanded = expanded,
                )
            }
        }
    }
}
