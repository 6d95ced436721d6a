package app.view.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.teldevex.petshop.core_ui.order.MyOrderPricesView;
import ru.teldevex.petshop.core_ui.order.OrderHistoryItemView;

/**
 * Holds a frame layout, a ConstraintLayout root, the order prices view and the order history item
 * view; every argument is stored in the field of the same name.
 */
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
}
