package app.ui.binding;

import D2.a_2;

import ru.teldevex.petshop.core_ui.BaseButton;

/**
 * View binding holding two buttons; left comes first.
 */
public final class DualButtonBinding implements a_2 {

    public final BaseButton leftButton;
    public final BaseButton rightButton;

    public DualButtonBinding(BaseButton leftButton, BaseButton rightButton) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
