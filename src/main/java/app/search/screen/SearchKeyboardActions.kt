/*
 * Handles the IME search action as a function object: it hides the soft keyboard when present,
 * clears focus, then reports OnImeSearchClick.
 */
package app.search.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.search.CatalogIntent

internal class SearchKeyboardActions(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onAction: (CatalogIntent) -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
        // With false, focus is cleared without forcing it.
        focusManager.clearFocus(false)
        onAction(CatalogIntent.OnImeSearchClick)
    }
}
