/*
 * Wires a card that has a ConstraintLayout root to a title text, two buttons, an icon and a price
 * text. bind looks up each child by id in a fixed order and builds the binding only when all five
 * are found. It fills the title field from name_view and the price field from detail_view. getRoot
 * returns the layout passed in.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.teldevex.petshop.core_ui.BaseButton;

public final class ButtonCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleView;
    public final BaseButton primaryButton;
    public final ImageView iconView;
    public final BaseButton secondaryButton;

    public final TextView priceView;

    public ButtonCardBinding(ConstraintLayout rootView, TextView titleView, BaseButton primaryButton,
                             ImageView iconView, BaseButton secondaryButton, TextView priceView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.priceView = priceView;
    }


    /**
     * Before each lookup, id is set to the id being searched, so a null result leaves id naming
     * the first missing view. Example: if name_view and primary_button are found but image_view is
     * not, the nested checks fall through with id set to image_view, and secondary_button is never
     * searched.
     */
    public static ButtonCardBinding bind(View rootView) {

        int id = R.id.name_view;
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.name_view);
        if (titleView != null) {
            id = R.id.primary_button;
            BaseButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
            if (primaryButton != null) {
                id = R.id.image_view;
                ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.image_view);
                if (iconView != null) {
                    id = R.id.secondary_button;
                    BaseButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
                    if (secondaryButton != null) {
                        id = R.id.detail_view;
                        TextView priceView = ViewBindings.findChildViewById(rootView, R.id.detail_view);
                        if (priceView != null) {
                            // A root that is not a ConstraintLayout throws ClassCastException
                            // here, even when all five children exist.
                            return new ButtonCardBinding((ConstraintLayout) rootView,
                                    titleView,
                                    primaryButton,
                                    iconView,
                                    secondaryButton,
                                    priceView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
