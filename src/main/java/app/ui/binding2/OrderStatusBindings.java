/*
 * Binds a title, a subtitle and an OrderStatusView. No root is stored: getRoot() returns the
 * title's parent at call time, so it yields null if the title has no parent and changes if the
 * title is moved.
 */
package app.ui.binding2;

import android.view.View;

import android.widget.TextView;

import ru.teldevex.petshop.core_ui.order.OrderStatusView;

import androidx.viewbinding.ViewBinding;

public final class OrderStatusBindings implements ViewBinding {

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

    @Override
    public View getRoot() {
        return (View) titleText.getParent();
    }
}
