/*
 * Wraps one callback so that a single class can serve four input handlers. The constructor index
 * picks how the incoming value is cast and wrapped before it is passed to onTextChanged, and a
 * value of any other type fails the cast with ClassCastException.
 */
package actions

import androidx.compose.ui.text.input.TextFieldValue
import app.cart10.CartAction
import app.login.state.LoginEvent
import app.search.CatalogIntent

internal class ActionDispatcher(
    private val index: Int,
    private val onTextChanged: Function1<Any?, Unit>
) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val emailString = value as String
                onTextChanged.invoke(LoginEvent.AfterEmailChange(emailString))
            }
            1 -> {
                // Index 1 passes the Int on as it is, with no event wrapper.
                val it = value as Int
                onTextChanged.invoke(it)
            }
            2 -> {
                val it = value as TextFieldValue
                onTextChanged.invoke(CatalogIntent.OnTextChanged(it))
            }
            else -> {
                val it = value as String
                onTextChanged.invoke(CartAction.OnPromoCodeValueChange(it))
            }
        }
    }
}
