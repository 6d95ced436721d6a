/*
 * Returns each button label's name as its list key and ignores the index.
 */
package app.compose.renderers

import actions.ButtonLabel

class ButtonLabelMapper : (Int, ButtonLabel) -> String {
    override fun invoke(index: Int, button: ButtonLabel): String = button.name
}
