/*
 * Zero-argument callback that forwards a fixed event to action, chosen by classId: 0 sends a
 * my-orders click tagged with the top badge position, and every other value sends the address
 * screen's city click. Both paths return Unit.
 */
package app.orders.ui;

import kotlin.Unit;
import app.ui.state.UiEvent;
import app.badge.position.BadgePosition;
import app.address.AddressScreenEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutChoiceAction implements Function0 {
    public final Function1 action;
    public final int classId;

    public LayoutChoiceAction(int i, Function1 variant) {
        this.classId = i;
        this.action = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.action.invoke(new UiEvent.OnMyOrdersClick(BadgePosition.Top));
                return Unit.INSTANCE;
            default:
                this.action.invoke(AddressScreenEvent.OnCityClick.instance);
                return Unit.INSTANCE;
        }
    }
}
