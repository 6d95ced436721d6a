/*
 * Calls a function that takes no data of its own, chosen by kind: kind 0 gives
 * AutoOrderScreen.showHelpButton, and every other kind gives EmptyStateKt.EmptyStateBody.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.search.screen.EmptyStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateLambda implements Function2 {

    public final int kind;
    public final int flags;

    /**
     * The constructor takes flags before kind, so new DateLambda(5, 0) stores flags 5 and selects
     * showHelpButton.
     */
    public DateLambda(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = kind;
        Composer dateLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (branch) {
            case 0:
                // These callees take the adjusted int first and the Composer second, the reverse
                // order of most calls in this package.
                AutoOrderScreen.showHelpButton(D0.J_2.g(this.flags | 1), dateLambda);
                return Unit.INSTANCE;
            default:
                EmptyStateKt.EmptyStateBody(D0.J_2.g(this.flags | 1), dateLambda);
                return Unit.INSTANCE;
        }
    }
}
