/*
 * Acts as a keyboard action handler: it clears focus only when the entered code is empty, then
 * calls b on the callback if one was given.
 */
package app.actions

import K0.S1_2
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import app.auth.state.CodeConfirmationViewState

class SearchKeyboardActions(
    private val queryState: CodeConfirmationViewState,
    private val visibilityState: FocusManager,
    private val onSearch: S1_2?,
) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(scope: KeyboardActionScope) {
        if (queryState.code.isEmpty()) {
            visibilityState.clearFocus(false)
        }
        this.onSearch?.b()
    }
}
