/*
 * Wraps the order_form_promocode layout in typed fields. inflate builds the view tree and hands it
 * to bind, which looks up the divider, promo code input, subtitle text and subtitle container, in
 * that order. It returns a binding only when all four are found; otherwise it throws an exception
 * naming the first missing view by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView;

/** ViewBinding of order_form_promocode (the order form's promo code row), written by hand in the generated form. */
public final class PromocodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed as a plain View, so any kind of view carrying that id satisfies the lookup.
     */
    public final View divider;
    public final PromocodeInputView promocodeInput;
    public final TextView subtitle;
    public final LinearLayout subtitleContainer;

    public PromocodeBinding(LinearLayout rootView, View divider, PromocodeInputView promocodeInput, TextView subtitle,
            LinearLayout subtitleContainer) {
        this.rootView = rootView;
        this.divider = divider;
        this.promocodeInput = promocodeInput;
        this.subtitle = subtitle;
        this.subtitleContainer = subtitleContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PromocodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to the parent here only when attachToParent is true. A
        // null parent in that case fails at addView.
        View root = inflater.inflate(app.R.layout.order_form_promocode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromocodeBinding bind(View rootView) {
        // id is set before every nested lookup, so on a null result the fall-through reports that
        // id. For example, with the divider and input present but no subtitle, the message names
        // subtitle.
        int id = app.R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = app.R.id.promocodeInput;
            PromocodeInputView promocodeInput = ViewBindings.findChildViewById(rootView, id);
            if (promocodeInput != null) {
                id = app.R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = app.R.id.subtitleContainer;
                    LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleContainer != null) {
                        // The root is cast unchecked, so a root that is not a LinearLayout throws
                        // a ClassCastException.
                        return new PromocodeBinding((LinearLayout) rootView, divider, promocodeInput, subtitle,
                                subtitleContainer);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
