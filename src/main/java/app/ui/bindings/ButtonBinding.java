/*
 * View binding for a ConstraintLayout that holds a single BaseButton. getRoot returns that layout,
 * which is the view to attach when this binding is used.
 */
package app.ui.bindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.teldevex.petshop.core_ui.BaseButton;

public final class ButtonBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final BaseButton button;

    public ButtonBinding(ConstraintLayout constraintLayout, BaseButton baseButton) {
        this.root = constraintLayout;
        this.button = baseButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
