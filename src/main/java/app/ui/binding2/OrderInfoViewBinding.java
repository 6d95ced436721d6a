/*
 * Looks up the twelve child views of the order details' delivery block and holds them as public
 * final fields. bind searches rootView for each id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException whose message carries that id's resource name.
 * The private constructor is called only when all twelve are found. The root is kept unchanged and
 * returned by getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.R;
import ru.teldevex.petshop.feature_order.presentation.view.OrderInfoActionView;
import ru.teldevex.roboswag.views.ActionTextView;

/**
 * The order details' delivery block (layout order_info_view, merged into OrderDeliveryView), in the generated form.
 */
public final class OrderInfoViewBinding implements ViewBinding {

    /**
     * The view passed to bind, not one this class inflated; after a successful bind none of the
     * child fields below is null.
     */
    private final View rootView;
    public final TextView courierDeliveryTitle;
    public final ImageView metroIcon;
    public final TextView pickupDeliveryTitle;
    public final TextView workingDays;
    public final TextView workingDaysHint;
    /**
     * Typed as the custom view the layout declares; findChildViewById is generic, so a child of
     * another type fails with a ClassCastException at the assignment in bind.
     */
    public final ActionTextView pickupPointInfoLink;
    /**
     * A ConstraintLayout Group has no content of its own; changing its visibility changes that of
     * every view it references.
     */
    public final Group pickupGroup;
    public final View pickupPointDivider;
    public final OrderInfoActionView viewWithAction;
    public final ImageView image;
    public final TextView descriptionText;
    public final TextView showScheduleButton;

    private OrderInfoViewBinding(View rootView,
                                TextView courierDeliveryTitle,
                                ImageView metroIcon,
                                TextView pickupDeliveryTitle,
                                TextView workingDays,
                                TextView workingDaysHint,
                                ActionTextView pickupPointInfoLink,
                                Group pickupGroup,
                                View pickupPointDivider,
                                OrderInfoActionView viewWithAction,
                                ImageView image,
                                TextView descriptionText,
                                TextView showScheduleButton) {
        this.rootView = rootView;
        this.courierDeliveryTitle = courierDeliveryTitle;
        this.metroIcon = metroIcon;
        this.pickupDeliveryTitle = pickupDeliveryTitle;
        this.workingDays = workingDays;
        this.workingDaysHint = workingDaysHint;
        this.pickupPointInfoLink = pickupPointInfoLink;
        this.pickupGroup = pickupGroup;
        this.pickupPointDivider = pickupPointDivider;
        this.viewWithAction = viewWithAction;
        this.image = image;
        this.descriptionText = descriptionText;
        this.showScheduleButton = showScheduleButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static OrderInfoViewBinding bind(View rootView) {
        // id always holds the id being looked up, so missing reports exactly the child that
        // failed; the lookup order decides which gap a layout with several missing children
        // reports first.
        int id;
        id = R.id.courierDeliveryTitle;
        TextView courierDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
        // Returning missing's result keeps each check to one line; the call never returns
        // normally, so nothing after it runs.
        if (courierDeliveryTitle == null) return missing(rootView, id);
        id = R.id.metroIcon;
        ImageView metroIcon = ViewBindings.findChildViewById(rootView, id);
        if (metroIcon == null) return missing(rootView, id);
        id = R.id.pickupDeliveryTitle;
        TextView pickupDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
        if (pickupDeliveryTitle == null) return missing(rootView, id);
        id = R.id.workingDays;
        TextView workingDays = ViewBindings.findChildViewById(rootView, id);
        if (workingDays == null) return missing(rootView, id);
        id = R.id.workingDaysHint;
        TextView workingDaysHint = ViewBindings.findChildViewById(rootView, id);
        if (workingDaysHint == null) return missing(rootView, id);
        id = R.id.pickupPointInfoLink;
        ActionTextView pickupPointInfoLink = ViewBindings.findChildViewById(rootView, id);
        if (pickupPointInfoLink == null) return missing(rootView, id);
        id = R.id.pickupGroup;
        Group pickupGroup = ViewBindings.findChildViewById(rootView, id);
        if (pickupGroup == null) return missing(rootView, id);
        id = R.id.pickupPointDivider;
        View pickupPointDivider = ViewBindings.findChildViewById(rootView, id);
        if (pickupPointDivider == null) return missing(rootView, id);
        id = R.id.viewWithAction;
        OrderInfoActionView viewWithAction = ViewBindings.findChildViewById(rootView, id);
        if (viewWithAction == null) return missing(rootView, id);
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) return missing(rootView, id);
        id = R.id.descriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) return missing(rootView, id);
        id = R.id.showScheduleButton;
        TextView showScheduleButton = ViewBindings.findChildViewById(rootView, id);
        if (showScheduleButton == null) return missing(rootView, id);
        // Arguments follow the constructor's parameter order, which matches the lookup order here;
        // adding a child means extending the lookups, the parameter list and this call together.
        return new OrderInfoViewBinding(rootView, courierDeliveryTitle, metroIcon, pickupDeliveryTitle, workingDays, workingDaysHint, pickupPointInfoLink, pickupGroup, pickupPointDivider, viewWithAction, image, descriptionText, showScheduleButton);
    }

    /**
     * Declared to return the binding type only so that bind can write return missing(...). It
     * always throws, and getResourceName turns the numeric id into its package:type/name form.
     */
    private static OrderInfoViewBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
