/*
 * Re-runs one of two composables with a captured payload picked by kind, passing the Composer and
 * the flags with the low bit forced and then updated.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.autoorder.state.AutoOrderState;
import app.pickup4.PickupInfo;
import app.wrappers.AutoOrderWrappersKt;
import flags.FlagUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableContent implements Function2 {
    public final int kind;
    public final Object payload;
    public final int flags;

    /**
     * Argument order is flags, then kind, then payload. The payload must match the kind, a
     * PickupInfo for kind 0 and an AutoOrderState otherwise, or the cast in invoke() throws
     * ClassCastException.
     */
    public SwitchableContent(int flags, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentKind = this.kind;
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // Kind 0 renders the pickup info, any other kind the auto-order content.
        if (currentKind == 0) {
            // Example: flags 2 becomes 3 before the update.
            int forcedFlags = this.flags | 1;
            int updatedFlags = FlagUtils.updateChangedFlags(forcedFlags);
            PickupInfoKt.PickupInfo((PickupInfo) this.payload, composer, updatedFlags);
            return Unit.INSTANCE;
        } else {
            int forcedFlags = this.flags | 1;
            int updatedFlags = FlagUtils.updateChangedFlags(forcedFlags);
            AutoOrderWrappersKt.AutoOrderWrapper((AutoOrderState) this.payload, composer, updatedFlags);
            return Unit.INSTANCE;
        }
    }
}
