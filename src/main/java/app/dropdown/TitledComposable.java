/*
 * Function2 that calls TitleSubtitleSection.TitleSubtitle again with the captured title, subtitle,
 * modifier and flags once a Composer arrives.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import composeutil.FlagUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TitledComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public TitledComposable(String title, String subtitle, Modifier modifier, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The passed-in int is unboxed and discarded; the captured changed value with bit 1 set is
        // what goes through FlagUtils.updateChangedFlags.
        int updatedChanged = FlagUtils.updateChangedFlags(this.changed | 1);
        // Targets TitleSubtitleSection, not the TitleSubtitleCard that SwitchableComposable's mode
        // 0 calls, even though the arguments are the same.
        TitleSubtitleSection.TitleSubtitle(this.title, this.subtitle, this.modifier, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
