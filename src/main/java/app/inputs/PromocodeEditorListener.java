/*
 * Editor-action listener for the promocode input that handles only action ID 6 and returns true
 * for it. Empty text just hides the keyboard. Non-empty text is passed with the input mode to the
 * view's onSubmit callback when one is set, and then the listener hides the keyboard and clears
 * focus.
 */
package app.inputs;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function2;

import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView;

import utils.KeyboardUtils;

public final class PromocodeEditorListener implements TextView.OnEditorActionListener {
    public final PromocodeInputView view;

    public PromocodeEditorListener(PromocodeInputView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // reading a static makes sure PromocodeInputView is initialized
        int style = PromocodeInputView.DEFAULT_STYLE;
        boolean flag;
        if (actionId == 6) {
            flag = true;
            PromocodeInputView promocodeInputView = this.view;
            CharSequence text = textView.getText();
            // Emptiness is checked on the TextView passed in, but the submitted text is read from
            // the binding's editText. A null text counts as empty.
            if ((text == null) || (text.length() == 0)) {
                KeyboardUtils.hideKeyboard(promocodeInputView);
            } else {
                Function2 onSubmit = promocodeInputView.onSubmit;
                if (onSubmit != null) {
                    String text2 = promocodeInputView.binding.editText.getText().toString();
                    PromocodeInputView.InputMode inputMode = promocodeInputView.inputMode;
                    onSubmit.invoke(text2, inputMode);
                }
                KeyboardUtils.hideKeyboard(promocodeInputView);
                PromocodeInputView.clearInputFocus(promocodeInputView);
            }
        } else {
            // All other action IDs return false and leave the keyboard and focus unchanged.
            flag = false;
        }
        return flag;
    }
}
