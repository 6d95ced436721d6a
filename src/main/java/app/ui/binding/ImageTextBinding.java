/*
 * Holds an ImageView and a TextView by name, with the root taken from the image's parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {

    public final ImageView imageView;
    public final TextView textView;

    public ImageTextBinding(View view, ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        // Null while imageView has no parent; recomputed on every call.
        return (View) imageView.getParent();
    }
}
