/*
 * Runs one of two click actions picked by kind, using a value and a callback captured at
 * construction. Kind 0 runs an optional action and then reports a close click. Any other kind
 * forwards a courier delivery choice only when that button is enabled.
 */
package ui.login;

import app.checkout.CheckoutState;
import app.checkout.DeliveryFormDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.login4.LoginAction;

import ru.teldevex.petshop.network.models.type.DeliveryType;

import uiplatform.ActionCallback;

public final class DeliveryThunk implements Function0 {

    public final int kind;
    public final Object value;
    public final Object callback;

    /**
     * The parameter order is value, kind, callback; value and callback are untyped, so their casts
     * in invoke depend on kind.
     */
    public DeliveryThunk(Object value, int kind, Object callback) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                ActionCallback actionCallback = (ActionCallback) obj;
                // A null action is skipped, but the close click is still sent.
                if (actionCallback != null) {
                    actionCallback.perform();
                }
                // The flag here is true, unlike the close click in EventThunk, which passes false.
                LoginAction.CloseClick closeClick = new LoginAction.CloseClick(true);
                ((Function1) this.callback).invoke(closeClick);
                return Unit.INSTANCE;
            default:
                CheckoutState.DeliveryData deliveryData = (CheckoutState.DeliveryData) obj;
                // When the courier button is disabled, the click is dropped and no event is sent.
                if (deliveryData.courierButtonState.enabled) {
                    ((DeliveryFormDelegate) this.callback).onDeliveryTypeClick.invoke(DeliveryType.COURIER);
                }
                return Unit.INSTANCE;
        }
    }
}
