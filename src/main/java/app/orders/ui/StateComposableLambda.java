package app.orders.ui;

import kotlin.Unit;
import E.r_2;
import androidx.compose.runtime.Composer;
import D0.J_2;
import kotlin.jvm.functions.Function2;

/**
 * Compose content function that calls PlaceholderScreen.Placeholder with the captured r_2 state,
 * the Composer from its first argument, and the stored flags with bit 0 set, passed through J_2.g.
 * The second argument is ignored.
 */
public final class StateComposableLambda implements Function2 {
    public final int changed;
    public final r_2 state;

    public StateComposableLambda(r_2 appState, int i) {
        this.state = appState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int n = this.changed | 1;
        PlaceholderScreen.Placeholder(this.state, (Composer) (composer = (Composer) obj), J_2.g(n));
        return Unit.INSTANCE;
    }
}
