package app.ui.bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.teldevex.petshop.core_ui.BaseButton;

/**
 * Holds a ConstraintLayout root together with the one button and the one text view inside it.
 */
public final class ButtonTextBinding implements D2.a_2 {

    public final ConstraintLayout root;

    public final BaseButton button;

    public final TextView textView;

    public ButtonTextBinding(ConstraintLayout constraintLayout, BaseButton baseButton, TextView textView) {
        this.root = constraintLayout;
        this.button = baseButton;
        this.textView = textView;
    }
}
