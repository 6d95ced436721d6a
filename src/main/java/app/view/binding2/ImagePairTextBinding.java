/*
 * Holds two image views and a text view passed in by the caller. Nothing is looked up. getRoot
 * works out the root from the first image view's parent, so it returns null while that view is
 * detached.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImagePairTextBinding implements ViewBinding {


    public final ImageView firstImageView;


    public final ImageView secondImageView;


    public final TextView textView;

    public ImagePairTextBinding(ImageView firstImageView,
                                ImageView secondImageView,
                                TextView textView) {
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return (View) firstImageView.getParent();
    }
}
