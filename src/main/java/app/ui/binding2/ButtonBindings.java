package app.ui.binding2;

import ru.teldevex.petshop.core_ui.BaseButton;

import D2.a_2;

/**
 * Holds the single base button.
 */
public final class ButtonBindings implements a_2 {

    public final BaseButton button;

    public ButtonBindings(BaseButton button) {
        this.button = button;
    }
}
