/*
 * Click listener that passes the promocode input's current text and input mode to the onSubmit
 * callback, then hides the keyboard and clears focus from the input.
 */
package app.inputs;

import android.view.View;

import kotlin.jvm.functions.Function2;

import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView;

import utils.KeyboardUtils;

public final class PromocodeClickListener implements View.OnClickListener {
    public final Function2 onSubmit;
    public final PromocodeInputView view;

    public PromocodeClickListener(Function2 onSubmit, PromocodeInputView view) {
        this.onSubmit = onSubmit;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        PromocodeInputView promocodeInputView = this.view;
        // The text is read from the binding when the click happens, and the clicked View argument
        // is ignored in favor of the stored input.
        String text = promocodeInputView.binding.editText.getText().toString();
        PromocodeInputView.InputMode inputMode = promocodeInputView.inputMode;
        this.onSubmit.invoke(text, inputMode);
        KeyboardUtils.hideKeyboard(promocodeInputView);
        PromocodeInputView.clearInputFocus(promocodeInputView);
    }
}
