package app.ui.binding;

import android.widget.TextView;

import D2.a_2;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.core_ui.input_views.CodeConfirmationInputView;

/**
 * View binding for the code confirmation screen; the constructor takes views in a different order
 * than the fields are declared.
 */
public final class CodeConfirmationBinding implements a_2 {

    public final CodeConfirmationInputView codeInput;
    public final TextView hintView;
    public final TextView resendView;
    public final BaseButton submitButton;
    public final TextView timerView;
    public final TextView titleView;

    /**
     * Parameter order is title, code input, hint, submit, timer, resend; call sites must follow
     * it.
     */
    public CodeConfirmationBinding(TextView titleView, CodeConfirmationInputView codeInput, TextView hintView, BaseButton submitButton, TextView timerView, TextView resendView) {
        this.codeInput = codeInput;
        this.hintView = hintView;
        this.resendView = resendView;
        this.submitButton = submitButton;
        this.timerView = timerView;
        this.titleView = titleView;
    }
}
