/*
 * A no-argument callback that closes an optional ActionCallback and then reports a
 * SignInWithEmailClick event through onResult.
 */
package app.feature.state;

import callback.ActionCallback;

import app.login4.LoginAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CloseableDisposeAction implements Function0 {
    public final ActionCallback closeable;
    public final Function1 onResult;

    public CloseableDisposeAction(ActionCallback closeable, Function1 onResult) {
        this.closeable = closeable;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        // A null closeable is skipped, but onResult is always called and must be non-null; the
        // close runs before the event is sent.
        ActionCallback closeable = this.closeable;
        if (closeable != null) {
            closeable.close();
        }
        LoginAction.SignInWithEmailClick instance = LoginAction.SignInWithEmailClick.instance;
        onResult.invoke(instance);
        return Unit.INSTANCE;
    }
}
