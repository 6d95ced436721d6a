/*
 * Forwards one fixed event to onEvent when invoked. The event is chosen by the variant stored at
 * construction: 0 stops the auto order, 1 closes the dialog, and anything else navigates up.
 */
package app.bottomsheet2;

import N7.p_2;

import app.content.ContentEvent;
import app.dialog.DialogEvent;
import app.events.ScreenEvent;

public final class OrderSelectAction implements a8.a_2 {
    public final int variant;
    public final a8.l_2 onEvent;

    public OrderSelectAction(int i, a8.l_2 onEvent) {
        this.variant = i;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(ScreenEvent.OnStopAutoOrderClick.INSTANCE);
                return p_2.a;
            case 1:
                this.onEvent.invoke(DialogEvent.CloseClick.INSTANCE);
                return p_2.a;
            // Variant 2 lands here, and so does any value outside 0 and 1, such as 7 or -3.
            default:
                this.onEvent.invoke(ContentEvent.NavigateUp.INSTANCE);
                return p_2.a;
        }
    }
}
