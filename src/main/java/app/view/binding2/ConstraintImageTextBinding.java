/*
 * Inflates the bonus_detail_view layout on its own, without a parent, and wires its
 * ConstraintLayout root to a title text, an icon and a subtitle text. The children are looked up
 * in the order header_view, icon_view, description_view, and the first missing one is reported by
 * resource name.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintImageTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public ConstraintImageTextBinding(ConstraintLayout rootView, TextView titleView,
                                      ImageView iconView, TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }


    public static ConstraintImageTextBinding inflate(LayoutInflater inflater) {

        // With a null parent and attachToRoot false, the returned view is detached and its XML
        // layout params are not applied. The caller must add getRoot() to a container itself.
        View rootView = inflater.inflate(R.layout.bonus_detail_view, null, false);

        int id = R.id.header_view;
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.header_view);
        if (titleView != null) {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.icon_view);
            if (iconView != null) {
                id = R.id.description_view;
                TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.description_view);
                if (subtitleView != null) {
                    // A layout whose root element is not a ConstraintLayout throws
                    // ClassCastException here.
                    return new ConstraintImageTextBinding((ConstraintLayout) rootView,
                            titleView,
                            iconView,
                            subtitleView);
                }
            }
        }
        // id still holds the id whose lookup returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
