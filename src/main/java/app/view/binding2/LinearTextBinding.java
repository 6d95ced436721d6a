package app.view.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps only the text view; the layout argument is accepted but not stored.
 */
public final class LinearTextBinding implements bindings.Binding {

    public final TextView textView;

    public LinearTextBinding(LinearLayout layout, TextView textView) {
        this.textView = textView;
    }

}
