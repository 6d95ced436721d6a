/*
 * Wraps a single view as a binding root, built either from an ImageView or from a TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconBinding implements ViewBinding {

    /**
     * The one view kept by the constructor; getRoot returns it as is.
     */
    public final View rootView;

    public IconBinding(View view, TextView textView) {
        this.rootView = textView;
    }

    public IconBinding(ImageView imageView) {
        this.rootView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
