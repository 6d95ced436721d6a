/*
 * Binds the order form's recipient row, a LinearLayout holding an error view and a selector view,
 * and can also inflate that layout itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.beldador.presentation.view.OrderFormBlockErrorView;
import ru.teldevex.petshop.beldador.presentation.view.OrderFormSelectorView;

/** ViewBinding of order_form_recipient (the order form's recipient row, OrderFormSelectorDelegate2's), written by hand in the generated form. */
public final class ToolbarBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the root to it; getRoot returns that narrower type.
     */
    private final LinearLayout rootView;
    public final OrderFormBlockErrorView emptyFieldError;
    public final OrderFormSelectorView selectorView;

    public ToolbarBinding(LinearLayout rootView, OrderFormBlockErrorView emptyFieldError, OrderFormSelectorView selectorView) {
        this.rootView = rootView;
        this.emptyFieldError = emptyFieldError;
        this.selectorView = selectorView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the layout params come from parent while attaching
        // stays a separate step. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(app.R.layout.order_form_recipient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The error view is looked up first, so when both children are absent the message names
     * emptyFieldError. If both are found but the root is not a LinearLayout, bind fails at the
     * cast instead.
     */
    public static ToolbarBinding bind(View rootView) {
        int id = app.R.id.emptyFieldError;
        OrderFormBlockErrorView emptyFieldError = ViewBindings.findChildViewById(rootView, id);
        if (emptyFieldError != null) {
            id = app.R.id.selectorView;
            OrderFormSelectorView selectorView = ViewBindings.findChildViewById(rootView, id);
            if (selectorView != null) {
                return new ToolbarBinding((LinearLayout) rootView, emptyFieldError, selectorView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
