/*
 * Click listener that runs a stored no-argument action once on every click, ignoring which view
 * was clicked and discarding the action's result.
 */
package app.ui.notification;

import android.view.View;

import ru.teldevex.petshop.core_ui.order.UpcomingOrderPricesView;

public final class UpcomingPricesClickListener implements View.OnClickListener {
    public final a8.a_2 action;

    public UpcomingPricesClickListener(a8.a_2 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int stable = UpcomingOrderPricesView.$stable;
        this.action.invoke();
    }
}
