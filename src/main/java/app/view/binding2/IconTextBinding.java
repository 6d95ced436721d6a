/*
 * Holds an image view and a text view supplied by the caller. getRoot returns the text view's
 * current parent, or null when the text view is not attached.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextBinding implements ViewBinding {

    public final TextView textView;

    public final ImageView imageView;

    public IconTextBinding(ImageView imageView, TextView textView) {
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return (View) textView.getParent();
    }
}
