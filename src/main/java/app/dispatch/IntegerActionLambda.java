/*
 * Binds an int to a Function1 so that a no-argument call delivers it: built with 3, invoke calls
 * the callback with Integer 3 and returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerActionLambda implements Function0 {

    public final Function1 callback;
    public final int value;

    public IntegerActionLambda(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer boxed = value;
        callback.invoke(boxed);
        return Unit.INSTANCE;
    }
}
