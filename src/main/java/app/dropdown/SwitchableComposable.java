/*
 * Function2 that calls one of two composables again with captured arguments:
 * TitleSubtitleCard.TitleSubtitle for mode 0, or AutoOrderScreen.Content for any other mode.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.autoorder.state.AutoOrderStatus;

import app.autoorder.ui.AutoOrderScreen;

import composeutil.FlagUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class SwitchableComposable implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * mode is the last parameter; first and second are untyped, and what they must be depends on
     * mode.
     */
    public SwitchableComposable(Object first, Object second, Modifier modifier, int changed, int defaults, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // mode selects which composable is called again
        switch (this.mode) {
            // first and second must both be Strings here, or the casts throw.
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Both branches ignore the boxed int argument and set bit 1 on the captured
                    // changed value before FlagUtils.updateChangedFlags.
                    int updatedChanged = FlagUtils.updateChangedFlags(this.changed | 1);
                    TitleSubtitleCard.TitleSubtitle((String) this.first, (String) this.second, this.modifier, composer, updatedChanged, this.defaults);
                    return Unit.INSTANCE;
                }
            // Any non-zero mode expects an AutoOrderStatus in first and a Function0 in second.
            default:
                {
                    Composer composer2 = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged2 = FlagUtils.updateChangedFlags(this.changed | 1);
                    AutoOrderScreen.Content((AutoOrderStatus) this.first, (Function0) this.second, this.modifier, composer2, updatedChanged2, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
