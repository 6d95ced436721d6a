package app.view.binding2;

import android.widget.ImageView;

/**
 * Holds a single image view passed in unchanged.
 */
public final class ImageBinding implements bindings.Binding {


    public final ImageView imageView;


    public ImageBinding(ImageView imageView) {
        this.imageView = imageView;
    }


}
