/*
 * Adapts one untyped callback by kind: 0 casts the value to Boolean and sends FlagToggled, any
 * other kind casts to FocusState and sends OnEmailFocusClear only when focus is lost.
 */
package app.zalbevan

import androidx.compose.ui.focus.FocusState
import app.debug.DebugPanelAction
import app.screen.events.ScreenEvent

public class ApiSelectorCallback(
    private val kind: Int,
    private val callback: (Any) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isOn = value as Boolean
                callback(DebugPanelAction.FlagToggled(isOn))
            }
            else -> {
                val fs = value as FocusState
                if (!fs.isFocused) callback(ScreenEvent.OnEmailFocusClear)
            }
        }
    }
}
