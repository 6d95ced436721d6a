/*
 * Binds a delivery type button's subtitle, title and tooltip icon, which a merge layout places
 * directly inside the hosting view. inflate requires that host, adds the layout's children to it
 * and binds against it, so getRoot returns the host. bind looks up each view below the root and
 * throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;

/** View binding of layout/layout_delivery_type_button.xml (a merge layout, DeliveryTypeButton's), written by hand in the generated form. */
public final class LayoutDeliveryTypeButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView tooltipIcon;

    private LayoutDeliveryTypeButtonBinding(@NonNull View rootView, @NonNull TextView subtitleText, @NonNull TextView titleText,
            @NonNull ImageView tooltipIcon) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.tooltipIcon = tooltipIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeliveryTypeButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects null before inflating, because the merge layout's children need a parent to go
        // into.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this inflate attaches, so the children land in parent and bind
        // must search parent rather than a separate root.
        inflater.inflate(R.layout.layout_delivery_type_button, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutDeliveryTypeButtonBinding bind(@NonNull View rootView) {
        // The lookups go subtitle, title, tooltip. For example, with subtitle and title present
        // and tooltip_icon absent, id still equals tooltip_icon's id, so getResourceName reports
        // that view.
        int id = R.id.subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText != null) {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.tooltip_icon;
                ImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
                if (tooltipIcon != null) {
                    return new LayoutDeliveryTypeButtonBinding(rootView, subtitleText, titleText, tooltipIcon);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
