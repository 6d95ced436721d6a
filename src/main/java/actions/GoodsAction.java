/*
 * Click action whose meaning depends on kind. Kind 0 sends the restore-password event to a
 * Function1 target and then runs an optional callback, while every other kind forwards an order's
 * id and number to a GoodsView link listener.
 */
package actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import login.LoginEvent;

import platform.ActionCallback;

import ru.teldevex.petshop.feature_order.presentation.view.GoodsView;

import checkout.model.Order;

public final class GoodsAction implements Function0 {
    public final int kind;

    /**
     * Its runtime type must match kind: a Function1 for kind 0 and a GoodsView otherwise, or
     * invoke throws ClassCastException.
     */
    public final Object target;

    public final Object payload;

    public GoodsAction(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:

                LoginEvent.OnRestorePasswordClick event = LoginEvent.OnRestorePasswordClick.instance;
                ((Function1) this.target).invoke(event);
                // The callback may be null and is then skipped; it runs only after the event has
                // been delivered.
                ActionCallback callback = (ActionCallback) this.payload;
                if (callback != null) {
                    callback.call();
                }
                return Unit.INSTANCE;

            default:

                GoodsView view = (GoodsView) this.target;

                Function2 listener = view.linkClickListener;

                // With no listener set the click does nothing, and the Order payload is not read
                // in that case.
                if (listener != null) {
                    Order payload = (Order) this.payload;
                    listener.invoke(payload.id, payload.number);
                }
        }
        return Unit.INSTANCE;
    }
}
