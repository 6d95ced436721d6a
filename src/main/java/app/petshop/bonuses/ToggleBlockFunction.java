/*
 * Stores the liked state, a modifier, a Color2 and two masks for one LikeDislikeIcon call, and
 * repeats that call with the Composer passed to invoke.
 */
package app.petshop.bonuses;

import composeutil.FlagUtils;

import graphics.Color2;

/**
 * Re-invokes {@link LikeDislikeIconKt#LikeDislikeIcon} with the same arguments on recomposition.
 */
public final class ToggleBlockFunction implements functions.Function2 {
    /**
     * Captured once at construction, so each invoke draws the icon with this same value.
     */
    public final boolean isLiked;
    public final androidx.compose.ui.e_2 modifier;
    public final Color2 color;
    public final int changed;
    public final int defaults;

    public ToggleBlockFunction(boolean isLiked, androidx.compose.ui.e_2 modifier, Color2 color, int changed,
                               int defaults) {
        this.isLiked = isLiked;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        composeruntime.Composer composer = (composeruntime.Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 of changed is set before FlagUtils.updateChangedFlags, turning 6 into 7; defaults
        // is not touched.
        int flags = FlagUtils.updateChangedFlags(changed | 1);
        LikeDislikeIconKt.LikeDislikeIcon(isLiked, modifier, color, composer, flags, defaults);
        return core.Unit.INSTANCE;
    }
}
