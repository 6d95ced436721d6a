/*
 * Calls a function that takes no data of its own, chosen by the int field first: 0 gives
 * AutoOrderScreen.showSpacer, and any other value gives EmptyMessageKt.showEmptyMessage.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.ui.compose.EmptyMessageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimerLambda implements Function2 {

    public final int first;
    public final int flags;

    /**
     * flags comes first in the parameter list, so new TimerLambda(3, 1) stores flags 3 and selects
     * showEmptyMessage.
     */
    public TimerLambda(int flags, int first) {
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = first;
        Composer timerLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (branch) {
            case 0:
                // In these calls the adjusted int goes before the Composer.
                AutoOrderScreen.showSpacer(D0.J_2.g(this.flags | 1), timerLambda);
                return Unit.INSTANCE;
            default:
                EmptyMessageKt.showEmptyMessage(D0.J_2.g(this.flags | 1), timerLambda);
                return Unit.INSTANCE;
        }
    }
}
