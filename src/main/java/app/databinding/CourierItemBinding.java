/*
 * Wraps the courier_item layout in typed fields. inflate builds the view tree and hands it to
 * bind, which looks up the icon, subtitle, title and tooltip icon in that order. It returns a
 * binding only when all four are found; otherwise it throws an exception naming the first missing
 * view by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding of courier_item (a courier row of the order-data sheet), written by hand in the generated form. */
public final class CourierItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    public final ImageView tooltipIcon;

    public CourierItemBinding(LinearLayout rootView, ImageView icon, TextView subtitle, TextView title, ImageView tooltipIcon) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.tooltipIcon = tooltipIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CourierItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to the parent here only when attachToParent is true. A
        // null parent in that case fails at addView.
        View root = inflater.inflate(app.R.layout.courier_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CourierItemBinding bind(View rootView) {
        // Each nested step sets id before its lookup, so a null result falls through to the throw
        // with that view's id. For example, with the icon and subtitle present but no title, the
        // message names title.
        int id = app.R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = app.R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = app.R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = app.R.id.tooltipIcon;
                    ImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
                    if (tooltipIcon != null) {
                        // The root is cast unchecked, so a root that is not a LinearLayout throws
                        // a ClassCastException.
                        return new CourierItemBinding((LinearLayout) rootView, icon, subtitle, title, tooltipIcon);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
