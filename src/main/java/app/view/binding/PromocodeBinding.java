/*
 * Holds direct references to the seven views of an order row's head, so callers reach them without
 * repeated lookups. bind takes the inflated row root and fills each field with findViewById on
 * that root. findViewById returns null for an id that is not under the root, and that null is
 * stored as found. getRoot hands back the same view that bind received.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.teldevex.petshop.core_ui.order.OrderHistoryProductImageListView;
import ru.teldevex.petshop.core_ui.order.OrderStatusView;

/**
 * The views of layout promocode, an order row's head (OrderHistoryItemView): the status and auto-order tags, the
 * order's date, the delivery date and message, the product images (productList).
 */
public final class PromocodeBinding implements ViewBinding {

    /**
     * The view bind was given, which is also what getRoot returns.
     */
    public final View rootView;

    public final OrderStatusView statusOrder;

    public final OrderStatusView statusAutoOrder;

    public final TextView dateText;

    public final TextView deliveryDate;

    public final TextView deliveryInfo;

    public final OrderHistoryProductImageListView productList;

    /**
     * Public, so code that already holds the views can build the binding without going through
     * bind.
     */
    public PromocodeBinding(View rootView, OrderStatusView statusOrder, OrderStatusView statusAutoOrder, TextView dateText,
            TextView deliveryDate, TextView deliveryInfo, OrderHistoryProductImageListView productList) {
        this.rootView = rootView;
        this.statusOrder = statusOrder;
        this.statusAutoOrder = statusAutoOrder;
        this.dateText = dateText;
        this.deliveryDate = deliveryDate;
        this.deliveryInfo = deliveryInfo;
        this.productList = productList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * findViewById searches the root itself and its descendants. The argument order must match the
     * constructor's parameters: several share a type, so swapping two of them would still compile
     * but wire the wrong views.
     */
    public static PromocodeBinding bind(View view) {
        return new PromocodeBinding(view, view.findViewById(ru.teldevex.petshop.R.id.statusOrder),
                view.findViewById(ru.teldevex.petshop.R.id.statusAutoOrder), view.findViewById(ru.teldevex.petshop.R.id.dateText),
                view.findViewById(ru.teldevex.petshop.R.id.deliveryDate), view.findViewById(ru.teldevex.petshop.R.id.deliveryInfo),
                view.findViewById(ru.teldevex.petshop.R.id.productList));
    }
}
