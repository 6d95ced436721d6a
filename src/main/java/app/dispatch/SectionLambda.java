/*
 * Holds an OrderSchedule.ByDayOfWeek, a Function1 and an int, and on invoke passes them with the
 * Composer to AutoOrderScreen.showSaveSection, returning Unit.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.autoorder.state.OrderSchedule;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SectionLambda implements Function2 {

    public final OrderSchedule.ByDayOfWeek section;
    public final Function1 callback;
    public final int flags;

    public SectionLambda(OrderSchedule.ByDayOfWeek section, Function1 receiptKt, int flags) {
        this.section = section;
        this.callback = receiptKt;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer sectionLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        // The OR works on a copy, and the final field itself is never changed, so repeated invokes
        // pass the same value.
        int flagsValue = D0.J_2.g(flags | 1);
        AutoOrderScreen.showSaveSection(section, callback, sectionLambda, flagsValue);
        return Unit.INSTANCE;
    }
}
