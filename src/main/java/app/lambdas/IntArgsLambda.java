/*
 * Composable callback that calls SecondaryToolbarContent with the stored index, the composer, an
 * updated changed value and flags.
 */
package app.lambdas;

import compose.FlagUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IntArgsLambda implements Function2 {
    public final int index;
    public final int mode;
    public final int flags;

    public IntArgsLambda(int index, int mode, int flags) {
        this.index = index;
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object objComposer, Object objInt) {
        Composer composer = (Composer) objComposer;
        ((Integer) objInt).intValue();
        // The changed value comes from mode, not from flags. mode gets its lowest bit set and goes
        // through updateChangedFlags, while flags is passed unchanged as the last argument.
        int changed = FlagUtils.updateChangedFlags(this.mode | 1);
        SecondaryToolbarContentKt.SecondaryToolbarContent(this.index, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
