package app.ui.binding2;

import android.widget.TextView;

import ru.teldevex.petshop.core_ui.order.OrderStatusView;

import D2.a_2;

/**
 * Holds the title and subtitle texts and the order status view.
 */
public final class OrderStatusBindings implements a_2 {

    public final TextView titleText;
    public final TextView subtitleText;
    public final OrderStatusView status;

    public OrderStatusBindings(TextView titleText,
                               TextView subtitleText,
                               OrderStatusView status) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.status = status;
    }
}
