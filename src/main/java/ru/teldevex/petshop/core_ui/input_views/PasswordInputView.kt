/*
 * A text input that masks what is typed as a password and shows an end icon only while text is
 * present. The constructor reads styled attributes, may set the password autofill hint, installs
 * the masking transformation and passes the end icon to PasswordToggleListener; afterTextChanged
 * then hides or shows that icon.
 */
package ru.teldevex.petshop.core_ui.input_views

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import ru.teldevex.petshop.R.styleable as StyleableAttributes
import app.inputs.PasswordToggleListener
import ru.teldevex.petshop.R

class PasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : TextInputView(context, attrs, 0, 0) {

    /**
     * Starts false, matching the masked text that init sets up.
     */
    var passwordVisible = false

    init {
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.passwordInputView, 0, 0)
        // Autofill hints exist only from API 26, so the hint needs both the first boolean of the
        // styleable and a new enough device.
        if (attributes.getBoolean(0, false)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        ) {
            binding.editText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        }
        attributes.recycle()
        binding.editText.transformationMethod = PasswordTransformationMethod.getInstance()
        setEndIcon(R.drawable.icon_show, PasswordToggleListener(this, context))
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable makes the check false, so the icon stays visible; only empty text hides
        // it.
        binding.icon.visibility = if (s?.isEmpty() == true) GONE else VISIBLE
    }
}
