/*
 * Compose content function that calls ShopFooterKt.ShopFooter with the captured Integer counter,
 * the captured content function and the Composer from its first argument. It also passes the
 * stored flags with bit 0 ORed in and run through J_2.g. The Integer second argument is not used.
 */
package app.orders.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import D0.J_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueComposableLambda implements Function2 {
    public final int changed;
    public final Function1 content;
    public final Integer counter;

    public ValueComposableLambda(Integer variant, Function1 function1, int i) {
        this.counter = variant;
        this.content = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int n = this.changed | 1;
        ShopFooterKt.ShopFooter(
                this.counter,
                this.content,
                (Composer) (composer = (Composer) obj),
                J_2.g(n));
        return Unit.INSTANCE;
    }
}
