/*
 * Flips a flag stored on the PasswordInputView and then drives the edit text and the end icon from
 * it, so the view holds the state and the listener keeps none.
 */
package app.inputs

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.input_views.PasswordInputView

/**
 * End-icon click of the password field: shows or hides the password, keeps the cursor at the end
 * and switches the icon.
 */
class PasswordToggleListener(
    private val view: PasswordInputView,
    private val context: Context,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Flipped first, so every line below reads the new state.
        view.passwordVisible = !view.passwordVisible
        with(view.binding) {
            editText.transformationMethod = if (view.passwordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // The cursor goes after the last character; on an empty field that is position 0.
            editText.setSelection(editText.length())
            icon.setImageDrawable(
                AppCompatResources.getDrawable(context, if (view.passwordVisible) R.drawable.icon_hide else R.drawable.icon_show)
            )
        }
    }
}
