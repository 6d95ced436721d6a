/*
 * Editor-action listener that runs the ActionRunner given at construction for action IDs 5 and 6
 * and reports those events as handled.
 */
package app.inputs;

import android.view.KeyEvent;
import android.widget.TextView;

import addrecipient.ActionRunner;

import kotlin.jvm.functions.Function0;

import ru.teldevex.petshop.core_ui.input_views.PhoneInputView;

public final class PhoneEditorListener implements TextView.OnEditorActionListener {
    public final Function0 onSubmit;
    public PhoneEditorListener(ActionRunner runner) {
        this.onSubmit = runner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // reading a static makes sure PhoneInputView is initialized
        int style = PhoneInputView.DEFAULT_STYLE;
        boolean flag;
        // Any other ID returns false without calling onSubmit, so the event is left to the text
        // view's default handling.
        if (actionId != 5 && actionId != 6)
            flag = false;
        else {
            this.onSubmit.invoke();
            flag = true;
        }
        return flag;
    }
}
