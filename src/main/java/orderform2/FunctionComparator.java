/*
 * Adapts a two-argument Kotlin function into a Comparator by reading its result as a Number.
 */
package orderform2;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final kotlin.jvm.functions.Function2 comparisonFunction;

    public FunctionComparator(final kotlin.jvm.functions.Function2 comparisonFunction) {
        super();
        this.comparisonFunction = comparisonFunction;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        Object result = this.comparisonFunction.invoke(first, second);
        return ((Number) result).intValue();
    }
}
