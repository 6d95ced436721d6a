/*
 * Turns every observed change into a courier-delivery address-click action on the owning
 * OrderFormFragment's view model.
 */
package orderform2;

import androidx.lifecycle.Observer;
import ru.teldevex.petshop.network.models.type.DeliveryType;

public final class DeliveryObserver implements Observer {
    public final OrderFormFragment owner;

    public DeliveryObserver(final OrderFormFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object it) {
        N7.p_2 localA = (N7.p_2) it;
        OrderFormFragment.Companion companion = OrderFormFragment.Companion;
        owner.getViewModel().handleAction(new OrderFormAction.AddressClick(owner.getCurrentAddress(), DeliveryType.COURIER));
    }
}
