/*
 * Click listener that sends every click to the stored TextInputView's onAction. The View argument
 * is ignored, so the target stays the same whichever view the listener is attached to.
 */
package app.inputs;

import android.view.View;

import ru.teldevex.petshop.core_ui.input_views.TextInputView;

public final class TextInputClickListener implements View.OnClickListener {
    public final TextInputView view;

    public TextInputClickListener(TextInputView view) {
        this.view = view;
    }
    @Override
    public final void onClick(View view) {
        // reading a static makes sure TextInputView is initialized
        int flags = TextInputView.DEFAULT_FLAGS;
        this.view.onAction();
    }
}
