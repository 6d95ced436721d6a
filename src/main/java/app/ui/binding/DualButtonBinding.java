/*
 * Holds a left and a right BaseButton by name.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.core_ui.BaseButton;

public final class DualButtonBinding implements ViewBinding {

    public final BaseButton leftButton;
    public final BaseButton rightButton;

    public DualButtonBinding(BaseButton leftButton, BaseButton rightButton) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    public View getRoot() {
        // The root is leftButton's parent, looked up on each call; it is null if that button is
        // not attached.
        return (View) leftButton.getParent();
    }
}
