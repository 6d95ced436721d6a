/*
 * Holds typed references to the delivery block's views: a comment input, courier and pickup type
 * buttons, two error views, an info image and a selector. inflate builds the layout with layout
 * params taken from the given parent and optionally adds it to that parent. It then hands the root
 * to bind. bind looks up each view in a fixed order and either returns the filled binding or
 * throws, naming the first view it could not find. The view references are final and set only
 * through the constructor, so they do not change after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.beldador.presentation.view.DeliveryTypeButton;
import ru.teldevex.petshop.beldador.presentation.view.OrderFormBlockErrorView;
import ru.teldevex.petshop.beldador.presentation.view.OrderFormSelectorView;
import ru.teldevex.petshop.core_ui.input_views.TextInputView;

/** ViewBinding of order_form_delivery (the order form's delivery row, DeliveryFormDelegate's), written by hand in the generated form. */
public final class DeliveryFormBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as ViewBinding requires; it is the tree's top
     * ConstraintLayout, and bind casts to that type.
     */
    private final ConstraintLayout rootView;
    public final TextInputView commentInput;
    public final DeliveryTypeButton courierButton;
    public final OrderFormBlockErrorView emptyPointFieldError;
    public final OrderFormBlockErrorView emptyTypeFieldError;
    public final ImageView informersView;
    public final DeliveryTypeButton pickupButton;
    public final OrderFormSelectorView selectorView;

    public DeliveryFormBinding(ConstraintLayout rootView, TextInputView commentInput, DeliveryTypeButton courierButton,
            OrderFormBlockErrorView emptyPointFieldError, OrderFormBlockErrorView emptyTypeFieldError, ImageView informersView,
            DeliveryTypeButton pickupButton, OrderFormSelectorView selectorView) {
        this.rootView = rootView;
        this.commentInput = commentInput;
        this.courierButton = courierButton;
        this.emptyPointFieldError = emptyPointFieldError;
        this.emptyTypeFieldError = emptyTypeFieldError;
        this.informersView = informersView;
        this.pickupButton = pickupButton;
        this.selectorView = selectorView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent with attachToRoot false lets LayoutInflater derive the root's layout params
     * from parent without adding it. The add then happens here only when asked, so attachToParent
     * true needs a non-null parent.
     */
    public static DeliveryFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.order_form_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeliveryFormBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // id. For example, if commentInput and courierButton are found but emptyPointFieldError is
        // not, the message names emptyPointFieldError and the later views are never searched.
        int id = app.R.id.commentInput;
        TextInputView commentInput = ViewBindings.findChildViewById(rootView, id);
        if (commentInput != null) {
            id = app.R.id.courierButton;
            DeliveryTypeButton courierButton = ViewBindings.findChildViewById(rootView, id);
            if (courierButton != null) {
                id = app.R.id.emptyPointFieldError;
                OrderFormBlockErrorView emptyPointFieldError = ViewBindings.findChildViewById(rootView, id);
                if (emptyPointFieldError != null) {
                    id = app.R.id.emptyTypeFieldError;
                    OrderFormBlockErrorView emptyTypeFieldError = ViewBindings.findChildViewById(rootView, id);
                    if (emptyTypeFieldError != null) {
                        id = app.R.id.informersView;
                        ImageView informersView = ViewBindings.findChildViewById(rootView, id);
                        if (informersView != null) {
                            id = app.R.id.pickupButton;
                            DeliveryTypeButton pickupButton = ViewBindings.findChildViewById(rootView, id);
                            if (pickupButton != null) {
                                id = app.R.id.selectorView;
                                OrderFormSelectorView selectorView = ViewBindings.findChildViewById(rootView, id);
                                if (selectorView != null) {
                                    // The cast runs only after all seven views are found. A root
                                    // that is not a ConstraintLayout fails here with
                                    // ClassCastException rather than with the missing-view
                                    // message.
                                    return new DeliveryFormBinding((ConstraintLayout) rootView, commentInput, courierButton,
                                            emptyPointFieldError, emptyTypeFieldError, informersView, pickupButton, selectorView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full name in package:type/entry form, so the failure
        // names a readable view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
