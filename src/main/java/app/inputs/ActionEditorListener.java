/*
 * Editor-action listener that runs the view's onEditorAction callback only when the incoming
 * action ID equals the one given at construction.
 */
package app.inputs;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import ru.teldevex.petshop.core_ui.input_views.ActionTextInputView;

public final class ActionEditorListener implements TextView.OnEditorActionListener {
    public final int actionId;
    public final ActionTextInputView view;

    public ActionEditorListener(int actionId, ActionTextInputView view) {
        this.actionId = actionId;
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // A matching ID returns true, so the event counts as handled even if the view has no
        // callback set. Any other ID returns false and runs nothing.
        boolean flag = actionId == this.actionId;
        if (flag) {
            Function0 onEditorAction = this.view.getOnEditorAction();
            if (onEditorAction != null)
                onEditorAction.invoke();
        }
        return flag;
    }
}
