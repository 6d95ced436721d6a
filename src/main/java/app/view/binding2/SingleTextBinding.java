package app.view.binding2;

import android.widget.TextView;

/**
 * Holds a single text view passed in unchanged.
 */
public final class SingleTextBinding implements bindings.Binding {


    public final TextView textView;

    public SingleTextBinding(TextView textView) {
        this.textView = textView;
    }

}
