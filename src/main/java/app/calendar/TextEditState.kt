/*
 * Save button states: default, loading, disabled, or enabled with old and new text.
 */
package app.calendar

sealed class TextEditState {
    object Default : TextEditState()
    object Loading : TextEditState()
    object Disabled : TextEditState()
    data class ActiveWithText(val oldText: String, val newText: String) : TextEditState()
}
