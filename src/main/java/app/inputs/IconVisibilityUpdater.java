/*
 * Boolean callback that shows the input's icon only when the argument is true and the input's text
 * is longer than threshold.
 */
package app.inputs;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import ru.teldevex.petshop.core_ui.input_views.TextInputView;

public final class IconVisibilityUpdater implements Function1 {
    public final TextInputView input;
    public final int threshold;

    public IconVisibilityUpdater(TextInputView input, int threshold) {
        this.input = input;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean visible = (Boolean) obj;
        TextInputView input = this.input;
        // With threshold 0, empty text hides the icon even when visible is true; one character
        // with true shows it.
        boolean n = input.getText().length() > this.threshold && visible;
        input.setIconVisibility(n);
        return Unit.INSTANCE;
    }
}
