/*
 * Holds the arguments of one handleSideEffects call and, when invoked with a Composer, replays
 * that call with the stored side effect, the error-button callback and a changed mask derived from
 * the stored one.
 */
package app.info;

import composeutil.FlagUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link SideEffectsKt#handleSideEffects} with the same arguments on recomposition.
 */
public final class ButtonBlockFunction implements Function2 {
    public final effects.SideEffect sideEffect;
    public final functions.Function0 onErrorButtonClick;
    public final int changed;

    public ButtonBlockFunction(effects.SideEffect sideEffect, functions.Function0 onErrorButtonClick, int changed) {
        this.sideEffect = sideEffect;
        this.onErrorButtonClick = onErrorButtonClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // ORs bit 0 into the stored mask before FlagUtils.updateChangedFlags, so a stored 6
        // becomes 7 while 7 stays 7.
        int flags = FlagUtils.updateChangedFlags(changed | 1);
        SideEffectsKt.handleSideEffects(sideEffect, onErrorButtonClick, composer, flags);
        return core.Unit.INSTANCE;
    }
}
