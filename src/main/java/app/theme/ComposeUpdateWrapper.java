/*
 * Recomposes ThemeSurface with the three booleans and color function captured at construction.
 * Compose calls it with the composer and an integer that is unboxed but not used. The stored flags
 * get bit 0 set before they are passed on.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import composeutil.FlagUtils;

public final class ComposeUpdateWrapper implements Function2 {

    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final Function3 colors;
    public final int flags;
    public final int changed;

    public ComposeUpdateWrapper(boolean enabled, boolean checked, boolean selected, Function3 colors, int flags, int changed) {
        this.enabled = enabled;
        this.checked = checked;
        this.selected = selected;
        this.colors = colors;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the stored flags before FlagUtils.updateChangedFlags rewrites them; stored
        // flags of 6 go in as 7, and the stored changed value passes through untouched.
        int updatedFlags = FlagUtils.updateChangedFlags(this.flags | 1);
        ThemeSurfaceKt.ThemeSurface(this.enabled, this.checked, this.selected, this.colors, composer, updatedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
