/*
 * Focus callback that runs onEmpty when focus is lost. When focus is gained and the text is blank,
 * it resets the input through setInputText(null, true).
 */
package app.inputs;

import text.StringSearch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.teldevex.petshop.core_ui.input_views.TextInputView;

import kotlin.Unit;

public final class TextInputFocusCallback implements Function1 {
    public final Function0 onEmpty;
    public final TextInputView view;

    public TextInputFocusCallback(Function0 onEmpty, TextInputView view) {
        this.onEmpty = onEmpty;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean focused = (Boolean) obj;
        // reading a static makes sure TextInputView is initialized
        int flags = TextInputView.DEFAULT_FLAGS;
        if (!focused) {
            // onEmpty runs on every loss of focus, whatever the text holds.
            this.onEmpty.invoke();
        } else if (focused) {
            // When focus is gained, text that is not blank is left as it is.
            CharSequence txt = this.view.getText();
            if (StringSearch.isBlank(txt))
                this.view.setInputText(null, true);
        }

        return Unit.INSTANCE;
    }
}
