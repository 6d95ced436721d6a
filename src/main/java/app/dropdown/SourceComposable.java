/*
 * Function2 that calls AutoOrderDeleteButton again with the captured button state, callback,
 * modifier and flags when handed a Composer.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.autoorder.state.ChangeStatusButtonState;

import composeutil.FlagUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class SourceComposable implements Function2 {
    public final ChangeStatusButtonState state;
    public final Function1 callback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SourceComposable(ChangeStatusButtonState state, Function1 callback, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the captured changed value counts: bit 1 is set on it before
        // FlagUtils.updateChangedFlags, and the boxed int argument is dropped.
        int updatedChanged = FlagUtils.updateChangedFlags(this.changed | 1);
        // defaults goes through untouched, unlike changed, which is updated first.
        AutoOrderDeleteButton.AutoOrderDeleteButton(this.state, this.callback, this.modifier, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
