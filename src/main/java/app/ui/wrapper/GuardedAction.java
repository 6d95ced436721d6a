/*
 * Wraps an action behind a boolean fixed at construction; invoke() returns Unit whether or not the
 * action ran, discarding the action's own result.
 */
package app.ui.wrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuardedAction implements Function0 {
    public final boolean enabled;
    public final Function0 action;

    @Override
    public final Object invoke() {
        // The action only runs while the flag is set.
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }

    public GuardedAction(Function0 action, boolean enabled) {
        this.enabled = enabled;
        this.action = action;
    }
}
