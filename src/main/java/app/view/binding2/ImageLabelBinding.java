package app.view.binding2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Constructor takes the image first, then the text.
 */
public final class ImageLabelBinding implements bindings.Binding {


    public final ImageView imageView;


    public final TextView textView;

    public ImageLabelBinding(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }

}
