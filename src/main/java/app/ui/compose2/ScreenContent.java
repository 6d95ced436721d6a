/*
 * Re-runs ShopDetails with the pickup view state, dismiss callback and modifier captured at
 * construction, using the Composer passed as the first argument.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.pickup2.PickupViewState;
import flags.FlagUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final PickupViewState state;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int flags;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();

        // The low bit marks the restarted call as forced.
        int forcedFlags = this.flags | 1;
        // Example: flags 0 becomes 1 before FlagUtils.updateChangedFlags, while changed goes to
        // ShopDetails untouched as its last argument.
        int updatedFlags = FlagUtils.updateChangedFlags(forcedFlags);
        ShopDetailsKt.ShopDetails(this.state, this.onDismiss, this.modifier, composer, updatedFlags, this.changed);
        return Unit.INSTANCE;
    }

    /**
     * Stores references only, so the same captured state and callback are reused on every
     * invoke().
     */
    public ScreenContent(PickupViewState state, Function0 onDismiss, Modifier modifier, int flags, int changed) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }
}
