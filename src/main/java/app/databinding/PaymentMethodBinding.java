/*
 * Wraps the order_form_payment_method layout in typed fields. inflate builds the view tree and
 * hands it to bind, which looks up the details icon, the empty-field error view and the selector,
 * in that order. A binding comes back only when all three are found; otherwise it throws an
 * exception naming the first missing view by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.beldador.presentation.view.OrderFormBlockErrorView;
import ru.teldevex.petshop.beldador.presentation.view.OrderFormSelectorView;

/** ViewBinding of order_form_payment_method (the order form's payment row), written by hand in the generated form. */
public final class PaymentMethodBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView detailsIcon;
    public final OrderFormBlockErrorView emptyFieldError;
    public final OrderFormSelectorView selector;

    public PaymentMethodBinding(LinearLayout rootView, ImageView detailsIcon, OrderFormBlockErrorView emptyFieldError,
            OrderFormSelectorView selector) {
        this.rootView = rootView;
        this.detailsIcon = detailsIcon;
        this.emptyFieldError = emptyFieldError;
        this.selector = selector;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to the parent here only when attachToParent is true. A
        // null parent in that case fails at addView.
        View root = inflater.inflate(app.R.layout.order_form_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentMethodBinding bind(View rootView) {
        // id is reassigned before each nested lookup, so the throw below reports the first view
        // not found. For example, with detailsIcon present but no emptyFieldError, the message
        // names emptyFieldError.
        int id = app.R.id.detailsIcon;
        ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
        if (detailsIcon != null) {
            id = app.R.id.emptyFieldError;
            OrderFormBlockErrorView emptyFieldError = ViewBindings.findChildViewById(rootView, id);
            if (emptyFieldError != null) {
                id = app.R.id.selector;
                OrderFormSelectorView selector = ViewBindings.findChildViewById(rootView, id);
                if (selector != null) {
                    // The root is cast unchecked, so a root that is not a LinearLayout fails here
                    // with a ClassCastException.
                    return new PaymentMethodBinding((LinearLayout) rootView, detailsIcon, emptyFieldError, selector);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
