/*
 * Stores a modifier plus two int masks and, on invoke, calls EmptyState with them and the given
 * Composer, then returns Unit.
 */
package app.petshop.bonuses;

import composeutil.FlagUtils;

/**
 * Re-invokes {@link EmptyStateKt#EmptyState} with the same arguments on recomposition.
 */
public final class IconBlockFunction implements functions.Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final int changed;
    public final int defaults;

    public IconBlockFunction(androidx.compose.ui.e_2 modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        composeruntime.Composer composer = (composeruntime.Composer) o;
        ((Integer) o1).intValue();
        // changed | 1 turns an even mask such as 2 into 3 before FlagUtils.updateChangedFlags;
        // defaults goes through as stored.
        int flags = FlagUtils.updateChangedFlags(changed | 1);
        EmptyStateKt.EmptyState(modifier, composer, flags, defaults);
        return core.Unit.INSTANCE;
    }
}
