package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import D2.a_2;

/**
 * Binding that exposes one view as its root.
 */
public final class IconBinding implements a_2 {

    public final View rootView;

    /**
     * Only the text view is kept; the first view is dropped.
     */
    public IconBinding(View view, TextView textView) {
        this.rootView = textView;
    }

    public IconBinding(ImageView imageView) {
        this.rootView = imageView;
    }
}
