/*
 * Holds an info view, a title TextView and a divider view by name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InfoBinding implements ViewBinding {
    public final View dividerView;
    public final View infoView;
    public final TextView titleView;

    /**
     * Arguments map in order to infoView, titleView and dividerView.
     */
    public InfoBinding(View view, TextView textView, View view2) {
        this.infoView = view;
        this.titleView = textView;
        this.dividerView = view2;
    }

    @Override
    public View getRoot() {
        // Null while dividerView has no parent.
        return (View) dividerView.getParent();
    }
}
