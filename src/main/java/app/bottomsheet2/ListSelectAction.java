/*
 * Sends one of two fixed events to onEvent when invoked: OnDeleteAutoOrderClick for variant 0 and
 * OnPayButtonClick for any other value.
 */
package app.bottomsheet2;

import N7.p_2;

import app.events.ScreenEvent;
import app.payment.PaymentEvent;

public final class ListSelectAction implements a8.a_2 {
    public final int variant;
    public final a8.l_2 onEvent;

    public ListSelectAction(int i, a8.l_2 onEvent) {
        this.variant = i;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(ScreenEvent.OnDeleteAutoOrderClick.INSTANCE);
                return p_2.a;
            // Every nonzero variant, negative ones included, reaches this branch.
            default:
                this.onEvent.invoke(PaymentEvent.OnPayButtonClick.INSTANCE);
                return p_2.a;
        }
    }
}
