/*
 * Provides a Function0 that does nothing and returns Unit.INSTANCE, whatever kind it was built
 * with.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyActionLambda implements Function0 {

    public final int kind;

    /**
     * Any int is accepted for kind; negative values fall to the default branch.
     */
    public EmptyActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every variant is a no-op action.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
