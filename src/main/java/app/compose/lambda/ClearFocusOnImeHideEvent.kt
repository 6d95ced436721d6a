/*
 * Clears the current focus each time the soft keyboard goes from shown to hidden, so a text field
 * does not stay focused after the keyboard is dismissed.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ClearFocusOnImeHideEvent() {
    val focusManager = LocalFocusManager.current
    val imeVisible = WindowInsets.isImeVisible

    // Keyed on visibility, so the effect reruns only when it changes.
    LaunchedEffect(imeVisible) {
        if (!imeVisible) focusManager.clearFocus(false)
    }
}
