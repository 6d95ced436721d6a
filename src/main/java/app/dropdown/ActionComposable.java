/*
 * Function2 that takes a Composer and a boxed int and calls ActionCard again with the title,
 * subtitle, click handler, modifier and flags captured at construction.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import composeutil.FlagUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ActionComposable(String title, String subtitle, Function0 onClick, Modifier modifier, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is only unboxed and dropped. The flags come from the captured changed
        // value with bit 1 set, run through FlagUtils.updateChangedFlags.
        int updatedChanged = FlagUtils.updateChangedFlags(this.changed | 1);
        ActionCardKt.ActionCard(this.title, this.subtitle, this.onClick, this.modifier, composer, updatedChanged, this.defaults);
        // Returns Unit because callers treat this as a Kotlin Function2.
        return Unit.INSTANCE;
    }
}
