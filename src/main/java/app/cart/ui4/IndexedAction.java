/*
 * Adapts a one-argument index callback to the delivery's two-argument indexed action by adding the
 * delivery type captured at creation.
 */
package app.cart.ui4;

import app.cart3.DeliveryType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements Function1 {
    public final Delivery delivery;
    public final DeliveryType2 deliveryType;

    public IndexedAction(Delivery delivery, DeliveryType2 deliveryType2) {
        this.delivery = delivery;
        this.deliveryType = deliveryType2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer index = (Integer) obj;
        // Unboxing here makes a null index throw NullPointerException before the delivery action
        // runs; the boxed Integer is what gets forwarded.
        index.intValue();
        this.delivery.indexedAction.invoke(index, this.deliveryType);
        return Unit.INSTANCE;
    }
}
