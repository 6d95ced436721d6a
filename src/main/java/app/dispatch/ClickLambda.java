/*
 * Holds an OrderSchedule.ByDaysInMonth, a Function1 and an int, and on invoke hands them with the
 * Composer to AutoOrderScreen.showSaveChangesSection before returning Unit.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.autoorder.state.OrderSchedule;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickLambda implements Function2 {

    public final OrderSchedule.ByDaysInMonth item;
    public final Function1 callback;
    public final int flags;

    public ClickLambda(OrderSchedule.ByDaysInMonth item, Function1 receiptKt, int flags) {
        this.item = item;
        this.callback = receiptKt;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both arguments come in as Object. A composer that is not a Composer, or a changed that
        // is not an Integer, throws here before the callee runs.
        Composer clickLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        int flagsValue = D0.J_2.g(flags | 1);
        AutoOrderScreen.showSaveChangesSection(item, callback, clickLambda, flagsValue);
        return Unit.INSTANCE;
    }
}
