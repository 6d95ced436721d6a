/*
 * Holds an image view and a text view from the caller. getRoot returns the image view's parent,
 * which is null until that view is added to a container.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageLabelBinding implements ViewBinding {


    public final ImageView imageView;


    public final TextView textView;

    public ImageLabelBinding(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return (View) imageView.getParent();
    }
}
