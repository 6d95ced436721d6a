/*
 * A callback with no effect: calling it only returns Unit, for any place that needs a Function0.
 */
package app.cart.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyCallback implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
