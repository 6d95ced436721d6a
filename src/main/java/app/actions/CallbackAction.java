/*
 * Runs as a zero-argument callback: first closes the held ActionCallback if there is one, then
 * sends AuthAction.SignIn.INSTANCE to the stored callback and returns Unit.
 */
package app.actions;

import platform.ActionCallback;

import kotlin.Unit;

import app.auth.state.AuthAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final ActionCallback closeable;
    public final Function1 callback;

    public CallbackAction(ActionCallback closeable, Function1 callback) {
        this.closeable = closeable;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // closeable may be null, and then only the sign-in action is sent; when it is set, it is
        // closed before the callback runs.
        ActionCallback local = this.closeable;
        if (local != null)
            local.close();
        AuthAction.SignIn action = AuthAction.SignIn.INSTANCE;
        this.callback.invoke(action);
        return Unit.INSTANCE;
    }
}
