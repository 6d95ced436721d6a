/*
 * View binding for a ConstraintLayout with one BaseButton and one TextView, all set once by the
 * constructor. getRoot returns the layout passed as the first argument.
 */
package app.ui.bindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.teldevex.petshop.core_ui.BaseButton;

public final class ButtonTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final BaseButton button;

    public final TextView textView;

    public ButtonTextBinding(ConstraintLayout constraintLayout, BaseButton baseButton, TextView textView) {
        this.root = constraintLayout;
        this.button = baseButton;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
