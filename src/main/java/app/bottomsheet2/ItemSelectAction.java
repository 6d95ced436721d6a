/*
 * Sends one fixed event to the stored onEvent handler when invoked, with the variant fixed at
 * construction choosing which event. Every call returns the same constant.
 */
package app.bottomsheet2;

import N7.p_2;

import app.content.ContentEvent;
import app.events.ScreenEvent;
import app.payment.PaymentEvent;

public final class ItemSelectAction implements a8.a_2 {
    public final int variant;
    public final a8.l_2 onEvent;

    public ItemSelectAction(int i, a8.l_2 onEvent) {
        this.variant = i;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A new OnSwitchChanged(false) is built on each call.
                this.onEvent.invoke(new ScreenEvent.OnSwitchChanged(false));
                return p_2.a;
            case 1:
                this.onEvent.invoke(PaymentEvent.OnBackClick.INSTANCE);
                return p_2.a;
            // Any variant other than 0 or 1, such as 2 or -1, sends OnRetryClick.
            default:
                this.onEvent.invoke(ContentEvent.OnRetryClick.INSTANCE);
                return p_2.a;
        }
    }
}
