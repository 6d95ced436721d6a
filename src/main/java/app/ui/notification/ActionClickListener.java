/*
 * Turns a stored no-argument action into a View click listener. Every click runs the action once,
 * whatever view was clicked, and the action's return value is dropped.
 */
package app.ui.notification;

import android.view.View;

import ru.teldevex.petshop.core_ui.order.MyOrderPricesView;

public final class ActionClickListener implements View.OnClickListener {
    public final a8.a_2 action;

    public ActionClickListener(a8.a_2 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int stable = MyOrderPricesView.$stable;
        this.action.invoke();
    }
}
