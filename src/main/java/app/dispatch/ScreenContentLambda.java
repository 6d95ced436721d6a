/*
 * Holds an OrderContentState.Content, a Function1 and an int, and on invoke passes them with the
 * Composer to AutoOrderScreen.AutoOrderContent, returning Unit.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.events.OrderContentState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final OrderContentState.Content state;
    public final Function1 callback;
    public final int flags;

    public ScreenContentLambda(OrderContentState.Content state, Function1 callback, int flags) {
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A composer of another type throws a ClassCastException here, before the callee runs.
        Composer screenContentLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        // Bit 0 is set before D0.J_2.g: stored flags of 10 enter as 11, and 11 stays 11.
        int flagsValue = D0.J_2.g(flags | 1);
        AutoOrderScreen.AutoOrderContent(state, callback, screenContentLambda, flagsValue);
        return Unit.INSTANCE;
    }
}
