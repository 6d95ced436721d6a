/*
 * Holds a root view with one image view and one title text view, and exposes the root to
 * ViewBinding callers through getRoot.
 */
package app.ui.holder;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder implements ViewBinding {

    public final View rootView;
    public final ImageView imageView;
    public final TextView titleView;

    // The second image view is accepted but not kept.
    public ItemViewHolder(View rootView, ImageView imageView, TextView titleView, ImageView imageView2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Returns the view passed in as rootView, unchanged.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
