/*
 * On each no-argument invoke, sends an event chosen by kind to the stored Function1 and returns
 * Unit. Kind 0 sends ScreenEvent.ToCallCenterBottomSheetEvent.instance, and any other kind sends a
 * new LoginEvent.OnCloseClick built with false.
 */
package app.dispatch;

import app.events.ScreenEvent;
import app.login.state.LoginEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleActionLambda implements Function0 {

    public final int kind;
    public final Function1 callback;

    public ToggleActionLambda(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ScreenEvent.ToCallCenterBottomSheetEvent callCenter = ScreenEvent.ToCallCenterBottomSheetEvent.instance;
                callback.invoke(callCenter);
                return Unit.INSTANCE;
            }
            default: {
                // Created per call, so each invoke hands the callback a separate object.
                LoginEvent.OnCloseClick close = new LoginEvent.OnCloseClick(false);
                callback.invoke(close);
                return Unit.INSTANCE;
            }
        }
    }
}
