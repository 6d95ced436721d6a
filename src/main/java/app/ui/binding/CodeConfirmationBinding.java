/*
 * Holds six views of one screen by name and stores no root view of its own.
 */
package app.ui.binding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.core_ui.input_views.CodeConfirmationInputView;

public final class CodeConfirmationBinding implements ViewBinding {

    public final CodeConfirmationInputView codeInput;
    public final TextView hintView;
    public final TextView resendView;
    public final BaseButton submitButton;
    public final TextView timerView;
    public final TextView titleView;

    /**
     * The argument order (title, input, hint, button, timer, resend) differs from the field order,
     * so match it when constructing.
     */
    public CodeConfirmationBinding(TextView titleView, CodeConfirmationInputView codeInput, TextView hintView, BaseButton submitButton, TextView timerView, TextView resendView) {
        this.codeInput = codeInput;
        this.hintView = hintView;
        this.resendView = resendView;
        this.submitButton = submitButton;
        this.timerView = timerView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        // The root is the code input's parent, so it is null until that view has a parent.
        return (View) codeInput.getParent();
    }
}
