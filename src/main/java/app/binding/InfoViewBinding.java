/*
 * Holds the views of a layout whose root is a ConstraintLayout with a title and a subtitle
 * TextView, and returns that root through the ViewBinding interface.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoViewBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Arguments come as root, subtitle, title; swapping the two TextView arguments swaps which
     * view each field refers to.
     */
    public InfoViewBinding(ConstraintLayout root, TextView subtitle, TextView title) {
        this.root = root;
        this.subtitleView = subtitle;
        this.titleView = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
