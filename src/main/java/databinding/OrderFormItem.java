/*
 * Binds one price row under a LinearLayout: an icon, a price view, a unit label and a title.
 * inflate builds the row with parent's layout params, optionally attaches it, and binds it. bind
 * checks the four views in order and throws, naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import ru.teldevex.petshop.core_ui.NewPriceView;

/** ViewBinding of order_form_item (a summary row of the auto-order blocker sheet), written by hand in the generated form. */
public final class OrderFormItem implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView autoOrderIcon;
    public final NewPriceView priceView;
    public final TextView priceUnitText;
    /**
     * Same object as rootView, exposed publicly; the constructor assigns both fields from one
     * argument.
     */
    public final LinearLayout root;
    public final TextView titleText;

    private OrderFormItem(LinearLayout rootView, ImageView autoOrderIcon, NewPriceView priceView, TextView priceUnitText, TextView titleText) {
        this.rootView = rootView;
        this.autoOrderIcon = autoOrderIcon;
        this.priceView = priceView;
        this.priceUnitText = priceUnitText;
        this.root = rootView;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    public static OrderFormItem inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_form_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderFormItem bind(View rootView) {
        // id moves with each lookup. If priceView is absent, the search stops there and the
        // message names priceView, leaving priceUnitText and titleText unchecked.
        int id = R.id.autoOrderIcon;
        ImageView autoOrderIcon = ViewBindings.findChildViewById(rootView, id);
        if (autoOrderIcon != null) {
            id = R.id.priceView;
            NewPriceView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView != null) {
                id = R.id.priceUnitText;
                TextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
                if (priceUnitText != null) {
                    id = R.id.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The root cast follows the lookups, so a root that is not a LinearLayout
                        // surfaces as ClassCastException only once all four children exist.
                        return new OrderFormItem((LinearLayout) rootView, autoOrderIcon, priceView, priceUnitText, titleText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
