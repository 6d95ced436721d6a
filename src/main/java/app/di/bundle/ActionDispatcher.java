/*
 * Adapts a one-argument callback into a no-argument function: each invoke() hands the callback one
 * event object chosen by the kind fixed at construction, then returns Unit.
 */
package app.di.bundle;

import app.address.AddressScreenEvent;
import app.login6.LoginEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
    public final Function1 callback;
    public final int kind;

    /**
     * Only kind 0 is singled out, so 1, -1 or any other value all lead to the address event.
     */
    public ActionDispatcher(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends the refresh event, any other kind the address event.
        int currentKind = this.kind;
        if (currentKind == 0) {
            LoginEvent.OnRefreshClick refreshEvent = LoginEvent.OnRefreshClick.INSTANCE;
            this.callback.invoke(refreshEvent);
            return Unit.INSTANCE;
        } else {
            AddressScreenEvent.OnAddressClick addressEvent = AddressScreenEvent.OnAddressClick.instance;
            this.callback.invoke(addressEvent);
            return Unit.INSTANCE;
        }
    }
}
