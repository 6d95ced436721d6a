package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the root view with its image and text children, stored in constructor order.
 */
public final class IconLabelBinding implements ViewBinding {


    public final ImageView imageView;


    public final TextView textView;


    public final View rootView;


    public IconLabelBinding(View rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
