/*
 * Holds an UpcomingOrder, an Integer and a Function1. On invoke it passes them, the Composer and
 * the flags with bit 0 set to AutoOrderScreen.showOrderSummary.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import checkout.model.UpcomingOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconLabelLambda implements Function2 {

    public final UpcomingOrder icon;
    /**
     * Kept as a boxed Integer rather than an int, so it can be null and is forwarded without
     * unboxing.
     */
    public final Integer label;
    public final Function1 callback;
    public final int flags;

    public IconLabelLambda(UpcomingOrder icon, Integer label, Function1 receiptKt, int flags) {
        this.icon = icon;
        this.label = label;
        this.callback = receiptKt;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer iconLabelLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        int flagsValue = D0.J_2.g(flags | 1);
        AutoOrderScreen.showOrderSummary(icon, label, callback, iconLabelLambda, flagsValue);
        return Unit.INSTANCE;
    }
}
