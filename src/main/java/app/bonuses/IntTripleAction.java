/*
 * Defers a call to a three-argument Kotlin function: the three ints are fixed at construction and
 * passed only when invoke runs.
 */
package app.bonuses;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class IntTripleAction implements Function0 {

    public final int firstArg;
    public final int secondArg;
    public final int thirdArg;
    public final Function3 target;

    public IntTripleAction(Function3 target, int first, int second, int third) {
        this.target = target;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final Object invoke() {
        // The ints are boxed to Integer because Function3.invoke takes objects; the target's own
        // result is dropped and Unit is returned.
        Integer first = firstArg;
        Integer second = secondArg;
        Integer third = thirdArg;
        target.invoke(first, second, third);
        return Unit.INSTANCE;
    }
}
