/*
 * Groups two ActionTextInputView fields and a BaseButton so callers reach them by name; the root
 * is derived from the button rather than stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.core_ui.input_views.ActionTextInputView;

public final class ActionInputBinding implements ViewBinding {

    public final BaseButton actionButton;
    public final ActionTextInputView firstField;
    public final ActionTextInputView secondField;

    public ActionInputBinding(ActionTextInputView firstField, ActionTextInputView secondField, BaseButton actionButton) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        // Returns the button's parent as a View; if the button has no parent yet, this is null.
        return (View) actionButton.getParent();
    }
}
