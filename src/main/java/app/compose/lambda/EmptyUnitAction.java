/*
 * A no-argument function that does nothing and returns kotlin.Unit.INSTANCE.
 */
package app.compose.lambda;

public final class EmptyUnitAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
