/*
 * A binding whose only view, a BaseButton, is also its root, so getRoot() returns the button
 * itself.
 */
package app.ui.binding2;

import android.view.View;

import ru.teldevex.petshop.core_ui.BaseButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBindings implements ViewBinding {

    public final BaseButton button;

    public ButtonBindings(BaseButton button) {
        this.button = button;
    }

    @Override
    public View getRoot() {
        return button;
    }
}
