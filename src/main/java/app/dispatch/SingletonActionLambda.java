/*
 * On each no-argument invoke, sends a ScreenEvent read from a static field to the stored Function1
 * and returns Unit. Kind 0 sends OnDayOfWeekBlockClick, and any other kind sends
 * ToCallCenterBottomSheetEvent.
 */
package app.dispatch;

import app.events.ScreenEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingletonActionLambda implements Function0 {

    /**
     * Only 0 is told apart; 1, 2 and -5 all send ToCallCenterBottomSheetEvent.instance.
     */
    public final int kind;
    public final Function1 callback;

    public SingletonActionLambda(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ScreenEvent.OnDayOfWeekBlockClick week = ScreenEvent.OnDayOfWeekBlockClick.instance;
                callback.invoke(week);
                return Unit.INSTANCE;
            }
            default: {
                ScreenEvent.ToCallCenterBottomSheetEvent callCenter = ScreenEvent.ToCallCenterBottomSheetEvent.instance;
                callback.invoke(callCenter);
                return Unit.INSTANCE;
            }
        }
    }
}
