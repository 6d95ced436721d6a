package app.view.binding2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Constructor takes the image first even though the text field is declared first.
 */
public final class LabelImageBinding implements bindings.Binding {

    public final TextView textView;

    public final ImageView imageView;

    public LabelImageBinding(ImageView imageView, TextView textView) {
        this.textView = textView;
        this.imageView = imageView;
    }

}
