/*
 * Zero-argument callback that sends one fixed event to the stored action function, chosen by
 * classId: 0 sends a my-orders click tagged with the bottom badge position, and any other value
 * sends the listing filter-button click.
 */
package app.orders.ui;

import kotlin.Unit;
import app.ui.state.UiEvent;
import app.badge.position.BadgePosition;
import app.listing.ListingEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BottomBarChoiceAction implements Function0 {
    public final Function1 action;
    public final int classId;

    public BottomBarChoiceAction(int i, Function1 variant) {
        this.classId = i;
        this.action = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.action.invoke(new UiEvent.OnMyOrdersClick(BadgePosition.Bottom));
                return Unit.INSTANCE;
            // Every classId other than 0 lands here, so an unexpected id still fires the filter
            // event rather than failing.
            default:
                this.action.invoke(ListingEvent.OnFilterButtonClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
