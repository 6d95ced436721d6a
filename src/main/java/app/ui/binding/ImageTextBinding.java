package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import D2.a_2;

/**
 * Binding for an image and a text; the container view is not kept.
 */
public final class ImageTextBinding implements a_2 {

    public final ImageView imageView;
    public final TextView textView;

    public ImageTextBinding(View view, ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }
}
