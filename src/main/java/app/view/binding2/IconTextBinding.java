package app.view.binding2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Constructor takes the image before the text, the reverse of field order.
 */
public final class IconTextBinding implements bindings.Binding {

    public final TextView textView;

    public final ImageView imageView;

    public IconTextBinding(ImageView imageView, TextView textView) {
        this.textView = textView;
        this.imageView = imageView;
    }

}
