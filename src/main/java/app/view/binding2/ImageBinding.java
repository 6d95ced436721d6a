/*
 * Wraps a single image view that is both the binding's only field and its root.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.ImageView;

public final class ImageBinding implements ViewBinding {


    public final ImageView imageView;


    public ImageBinding(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return imageView;
    }
}
