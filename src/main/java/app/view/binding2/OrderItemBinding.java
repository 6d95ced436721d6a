/*
 * Inflates the order_item layout and optionally attaches it. It binds the ConstraintLayout root to
 * an inner frame, a prices view and an order history item view, all found by id.
 */
package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.teldevex.petshop.core_ui.order.MyOrderPricesView;
import ru.teldevex.petshop.core_ui.order.OrderHistoryItemView;

public final class OrderItemBinding implements ViewBinding {

    public final FrameLayout frameLayout;

    public final ConstraintLayout rootView;

    public final MyOrderPricesView pricesView;

    public final OrderHistoryItemView historyItemView;

    public OrderItemBinding(FrameLayout frameLayout, ConstraintLayout rootView, MyOrderPricesView pricesView, OrderHistoryItemView historyItemView) {
        this.frameLayout = frameLayout;
        this.rootView = rootView;
        this.pricesView = pricesView;
        this.historyItemView = historyItemView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates layout order_item (the frame is the row's main layout). */
    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while the view
        // stays detached, so it is added below only when asked. A null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(ru.teldevex.petshop.R.layout.order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root must be a ConstraintLayout, or the cast throws. findViewById leaves a
        // field null when its id is absent from the layout.
        return new OrderItemBinding(root.findViewById(ru.teldevex.petshop.R.id.orderItemFrame), (ConstraintLayout) root,
                root.findViewById(ru.teldevex.petshop.R.id.pricesView), root.findViewById(ru.teldevex.petshop.R.id.historyItemView));
    }
}
