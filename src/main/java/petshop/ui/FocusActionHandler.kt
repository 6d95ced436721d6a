/*
 * Focus callback for the name field that sends OnNameFocusClear whenever it reports an unfocused
 * state.
 */
package petshop.ui

import androidx.compose.ui.focus.FocusState
import app.screen.events.ScreenEvent

class FocusActionHandler(val action: (ScreenEvent) -> Unit) : (FocusState) -> Unit {
    override fun invoke(focused: FocusState) {
        if (!focused.isFocused) {
            action(ScreenEvent.OnNameFocusClear)
        }
    }
}
