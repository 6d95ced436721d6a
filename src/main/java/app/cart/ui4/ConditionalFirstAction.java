/*
 * Runs the delivery's first action with the captured delivery type, but only if the enabled flag
 * was true at creation. Otherwise it does nothing, and either way it returns Unit.
 */
package app.cart.ui4;

import app.cart3.DeliveryType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalFirstAction implements Function0 {
    public final boolean enabled;
    public final Delivery delivery;
    public final DeliveryType2 deliveryType;

    public ConditionalFirstAction(boolean z, Delivery delivery, DeliveryType2 deliveryType2) {
        this.enabled = z;
        this.delivery = delivery;
        this.deliveryType = deliveryType2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is read from a final field, so a disabled instance stays disabled for as long
        // as it lives.
        if (this.enabled) {
            this.delivery.firstAction.invoke(this.deliveryType);
        }
        return Unit.INSTANCE;
    }
}
