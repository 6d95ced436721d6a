/*
 * Adapts a two-argument Compose callback into a JalleTroButton call, replaying the three ints, the
 * callback, the modifier and both flag words stored at construction.
 */
package app.bonuses;

import composeutil.FlagUtils;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

/**
 * Restart lambda that calls JalleTroButton again with the arguments and flags captured at the
 * first call.
 */
public final class RecomposeAction implements Function2 {

    public final int changedFlags;
    public final int defaultFlags;
    public final Function3 callback;
    public final int firstArg;
    public final Modifier modifier;
    public final int secondArg;
    public final int thirdArg;

    public RecomposeAction(int first, int second, int third, Function3 callback, Modifier modifier, int changedFlags, int defaultFlags) {
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.callback = callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The first argument must be a Composer and the second an Integer; another type throws
        // ClassCastException, and a null second argument throws on unboxing, although its value is
        // otherwise unused.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // 1 is ORed into the stored flags before FlagUtils.updateChangedFlags, so stored flags of
        // 6 become 7 before that call; defaultFlags passes through unchanged.
        int updated = FlagUtils.updateChangedFlags(this.changedFlags | 1);
        JalleTroButtonKt.JalleTroButton(this.firstArg, this.secondArg, this.thirdArg, this.callback, this.modifier, composer, updated, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
