/*
 * Focus listener that enables or disables editing and updates the hint for the new focus state. It
 * then passes that state to each callback in the input's actions collection.
 */
package app.inputs;

import android.view.View;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import ru.teldevex.petshop.core_ui.input_views.TextInputView;

public final class TextInputFocusListener implements View.OnFocusChangeListener {
    public final TextInputView view;
    public TextInputFocusListener(TextInputView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // reading a static makes sure TextInputView is initialized
        int flags = TextInputView.DEFAULT_FLAGS;
        this.view.setEditingEnabled(hasFocus);
        boolean flag = hasFocus;
        this.view.updateHint(flag);
        // The callbacks run in the iteration order of actions, after the editing and hint updates,
        // so they see the input already switched to the new state.
        Iterator listenerIterator = this.view.actions.iterator();
        while (listenerIterator.hasNext()) {
            Function1 listener = (Function1) listenerIterator.next();
            listener.invoke(flag);
        }
    }
}
