/*
 * Click listener that passes the type of its bound period item to the owning delegate's item-click
 * callback, whichever view was clicked.
 */
package period;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final PeriodTypeDelegate owner;
    public final PeriodTypeItem action;

    public ActionClickListener(final PeriodTypeDelegate owner, final PeriodTypeItem action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(final View clicked) {
        this.owner.getOnItemClick().invoke(this.action.getType());
    }
}
