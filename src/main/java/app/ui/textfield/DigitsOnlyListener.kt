/*
 * Accepts text into a state holder only when it is empty or all digits. It can replace a lone "0"
 * with a default number.
 */
package app.ui.textfield

import android.text.TextUtils
import androidx.compose.runtime.MutableState

class DigitsOnlyListener(
    private val nonNullOnly: Boolean,
    private val defaultIfNull: Int,
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String): Unit {
        if (TextUtils.isDigitsOnly(value) || value.isEmpty()) {
            // With nonNullOnly false and defaultIfNull 1, typing "0" stores "1". Rejected input
            // leaves the state unchanged.
            textState.value = if (value == "0" && !nonNullOnly) defaultIfNull.toString() else value
        }
    }
}
