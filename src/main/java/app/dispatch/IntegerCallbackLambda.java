/*
 * Stores an int and a Function1. Each invoke boxes the int (for example 0 becomes Integer 0),
 * passes it to the callback and returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackLambda implements Function0 {

    public final Function1 callback;
    public final int value;

    public IntegerCallbackLambda(int value, Function1 callback) {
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
