/*
 * Holds twelve views of an order-detail layout as final fields, all filled once by the
 * constructor: four buttons, two detail items, a delivery schedule, a receipt view, a group, an
 * image and two text views.
 */
package app.order2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import ru.teldevex.petshop.core_ui.BaseButton;
import ru.teldevex.petshop.core_ui.order.OrderDetailItem;
import ru.teldevex.petshop.core_ui.order.OrderReceiptView;
import ru.teldevex.petshop.core_ui.tilmeline.DeliveryScheduleView;

public final class OrderDetailBinding implements D2.a_2 {

    public final BaseButton firstButton;

    public final OrderDetailItem firstDetailItem;

    public final DeliveryScheduleView deliverySchedule;

    /**
     * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
     * references at once.
     */
    public final Group group;

    public final BaseButton secondButton;

    public final BaseButton thirdButton;

    public final OrderReceiptView receiptView;

    public final OrderDetailItem secondDetailItem;

    public final ImageView imageView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final BaseButton fourthButton;

    /**
     * Arguments are assigned by position. The four BaseButton parameters share one type, and so do
     * the two OrderDetailItem and the two TextView parameters, so swapping any of them still
     * compiles but binds the wrong view to a field.
     */
    public OrderDetailBinding(BaseButton baseButton, OrderDetailItem orderDetailItem, DeliveryScheduleView deliveryScheduleView, Group group, BaseButton secondBaseButton, BaseButton thirdBaseButton, OrderReceiptView orderReceiptView, OrderDetailItem secondOrderDetailItem, ImageView imageView, TextView textView, TextView secondText, BaseButton fourthBaseButton) {
        this.firstButton = baseButton;
        this.firstDetailItem = orderDetailItem;
        this.deliverySchedule = deliveryScheduleView;
        this.group = group;
        this.secondButton = secondBaseButton;
        this.thirdButton = thirdBaseButton;
        this.receiptView = orderReceiptView;
        this.secondDetailItem = secondOrderDetailItem;
        this.imageView = imageView;
        this.firstTextView = textView;
        this.secondTextView = secondText;
        this.fourthButton = fourthBaseButton;
    }
}
