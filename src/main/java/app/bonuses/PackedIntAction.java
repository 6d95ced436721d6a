/*
 * Captures three ints and a three-argument function; on invoke it boxes the ints and calls the
 * function with them in first, second, third order.
 */
package app.bonuses;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PackedIntAction implements Function0 {

    public final int firstArg;
    public final int secondArg;
    public final Function3 target;
    public final int thirdArg;

    public PackedIntAction(Function3 target, int first, int second, int third) {
        this.target = target;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final Object invoke() {
        Integer first = firstArg;
        Integer second = secondArg;
        Integer third = thirdArg;
        // Whatever target returns is discarded and invoke always yields Unit, so callers cannot
        // read the target's result through this wrapper.
        target.invoke(first, second, third);
        return Unit.INSTANCE;
    }
}
