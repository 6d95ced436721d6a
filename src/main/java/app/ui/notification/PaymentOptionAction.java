/*
 * Maps the stored OrderAction to a number through MyOrderPricesView's switch map, then sends the
 * upcoming order to the first or second handler, or to neither.
 */
package app.ui.notification;

import checkout.model.UpcomingOrder;

import ru.teldevex.petshop.core_ui.order.MyOrderPricesView;

public final class PaymentOptionAction implements a8.a_2 {
    public final OrderAction orderAction;
    public final a8.l_2 onFirstOption;
    public final UpcomingOrder upcomingOrder;
    public final a8.l_2 onSecondOption;

    public PaymentOptionAction(OrderAction orderAction, a8.l_2 onFirstOption, UpcomingOrder upcomingOrder, a8.l_2 onSecondOption) {
        this.orderAction = orderAction;
        this.onFirstOption = onFirstOption;
        this.upcomingOrder = upcomingOrder;
        this.onSecondOption = onSecondOption;
    }

    @Override
    public final Object invoke() {
        int ordinal;
        int stable = MyOrderPricesView.$stable;
        OrderAction orderAction = this.orderAction;
        // A null action becomes -1, which matches neither branch below, so nothing is invoked.
        if (orderAction == null) {
            ordinal = -1;
        } else {
            ordinal = MyOrderPricesView.PaymentTypeSwitchMap.$SwitchMap$app$ui$notification$OrderAction[orderAction.ordinal()];
        }
        UpcomingOrder upcomingOrder = this.upcomingOrder;
        // Only the values 1 and 2 trigger a handler; 0, -1 and anything else fall through and the
        // call does nothing but return.
        if (ordinal != 1) {
            if (ordinal == 2) {
                this.onSecondOption.invoke(upcomingOrder);
            }
        } else {
            this.onFirstOption.invoke(upcomingOrder);
        }
        return N7.p_2.a;
    }
}
