/*
 * Holds an OrderSchedule.TimeIntervals, a Function1 and an int, and on invoke hands them with the
 * Composer to AutoOrderScreen.showRepeatSection, returning Unit.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.autoorder.state.OrderSchedule;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionLambda implements Function2 {

    public final OrderSchedule.TimeIntervals item;
    public final Function1 callback;
    public final int flags;

    /**
     * The parameter receiptKt is stored as callback and passed on as given, with no null check
     * here.
     */
    public OptionLambda(OrderSchedule.TimeIntervals item, Function1 receiptKt, int flags) {
        this.item = item;
        this.callback = receiptKt;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer optionLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        int flagsValue = D0.J_2.g(flags | 1);
        AutoOrderScreen.showRepeatSection(item, callback, optionLambda, flagsValue);
        return Unit.INSTANCE;
    }
}
