/*
 * Runs an optional ActionCallback and then sends the login ButtonClick event to the supplied
 * handler, returning Unit to the Kotlin caller.
 */
package app.callback;

import action.ActionCallback;

import app.login5.LoginEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CloseableCallback implements Function0 {
    public final ActionCallback action;
    public final Function1 onEvent;

    public CloseableCallback(ActionCallback action, Function1 function) {
        this.action = action;
        this.onEvent = function;
    }

    @Override
    public final Object invoke() {
        ActionCallback action = this.action;
        // A null action is skipped, but ButtonClick is still sent.
        if (action != null) {
            action.run();
        }
        LoginEvent.ButtonClick buttonClick = LoginEvent.ButtonClick.INSTANCE;

        (this.onEvent).invoke(buttonClick);
        return Unit.INSTANCE;
    }
}
