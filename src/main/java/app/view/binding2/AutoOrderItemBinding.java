package app.view.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;

import ru.teldevex.petshop.R;
import ru.teldevex.petshop.core_ui.date.OrderDateView;
import ru.teldevex.petshop.core_ui.NewPriceView;
import ru.teldevex.petshop.core_ui.order.ProductImageListView;

/** ViewBinding of a row of the auto-order timeline (layout item_auto_order), written by hand in the generated form. */
public final class AutoOrderItemBinding implements ViewBinding {
    /**
     * Typed as LinearLayout so that getRoot returns it without callers having to cast.
     */
    private final LinearLayout rootView;
    public final ImageView arrowIcon;
    public final LinearLayout card;
    public final OrderDateView orderDate;
    public final TextView paymentText;
    public final NewPriceView price;
    public final ProductImageListView productImages;
    public final LinearLayout productsListLayout;
    public final TimelineView timeline;

    private AutoOrderItemBinding(LinearLayout rootView, ImageView arrowIcon, LinearLayout card, OrderDateView orderDate,
            TextView paymentText, NewPriceView price, ProductImageListView productImages, LinearLayout productsListLayout,
            TimelineView timeline) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.card = card;
        this.orderDate = orderDate;
        this.paymentText = paymentText;
        this.price = price;
        this.productImages = productImages;
        this.productsListLayout = productsListLayout;
        this.timeline = timeline;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent is passed to the inflater even when the row is not attached, so the row's layout
     * params are generated from it. With attachToParent true it must be non-null, because addView
     * is called on it.
     */
    public static AutoOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_auto_order, parent, false);
        if (attachToParent) {
            // Adding the row after inflating keeps root as the inflated row. Inflating with attach
            // set to true would return parent instead, and bind would then search from the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AutoOrderItemBinding bind(View rootView) {
        // id holds the id of the lookup in progress. A break leaves it naming the first missing
        // view in the order below, so a row without only timeline passes the seven earlier checks
        // and reports timeline.
        int id;
        missingId: {
            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) break missingId;
            id = R.id.card;
            LinearLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) break missingId;
            id = R.id.orderDate;
            OrderDateView orderDate = ViewBindings.findChildViewById(rootView, id);
            if (orderDate == null) break missingId;
            id = R.id.paymentText;
            TextView paymentText = ViewBindings.findChildViewById(rootView, id);
            if (paymentText == null) break missingId;
            id = R.id.price;
            NewPriceView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) break missingId;
            id = R.id.productImages;
            ProductImageListView productImages = ViewBindings.findChildViewById(rootView, id);
            if (productImages == null) break missingId;
            id = R.id.productsListLayout;
            LinearLayout productsListLayout = ViewBindings.findChildViewById(rootView, id);
            if (productsListLayout == null) break missingId;
            id = R.id.timeline;
            TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
            if (timeline == null) break missingId;
            // The cast throws ClassCastException if the row's root is not a LinearLayout. Because
            // it comes after all the lookups, a missing child is reported before a wrong root
            // type.
            return new AutoOrderItemBinding((LinearLayout) rootView, arrowIcon, card, orderDate, paymentText, price, productImages,
                    productsListLayout, timeline);
        }
        // Reached only through a break; a complete row returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
