/*
 * Holds six views by name (a title, a text input, two buttons, a phone input and an error text),
 * with the root derived from the text input's parent.
 */
package app.ui.binding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.core_ui.input_views.PhoneInputView;
import ru.teldevex.petshop.core_ui.input_views.TextInputView;

public final class PhoneEntryBinding implements ViewBinding {

    public final TextInputView textInput;
    public final TextView titleView;
    public final BaseButton primaryButton;
    public final BaseButton secondaryButton;
    public final PhoneInputView phoneInput;
    public final TextView errorView;

    /**
     * Arguments map in order to titleView, textInput, primaryButton, secondaryButton, phoneInput
     * and errorView.
     */
    public PhoneEntryBinding(TextView titleView, TextInputView textInput, BaseButton primaryButton, BaseButton secondaryButton, PhoneInputView phoneInput, TextView errorView) {
        this.titleView = titleView;
        this.textInput = textInput;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.phoneInput = phoneInput;
        this.errorView = errorView;
    }

    @Override
    public View getRoot() {
        // Null while textInput has no parent.
        return (View) textInput.getParent();
    }
}
