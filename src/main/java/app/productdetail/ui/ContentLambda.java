/*
 * Calls MoreInfoChips.ChipRow again with the modifier, action and flags captured at construction,
 * using the composer passed as the first argument to invoke.
 */
package app.productdetail.ui;

import D0.J_2;

import Y.i_2;

import a8.l_2;
import a8.p_2;

public final class ContentLambda implements p_2 {
    public final l_2 $action;
    public final int $changed;
    public final int $defaultFlags;
    public final androidx.compose.ui.e_2 $modifier;

    public ContentLambda(androidx.compose.ui.e_2 modifier, l_2 action, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$action = action;
        this.$changed = changed;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        i_2 composer = (i_2) p1;
        ((Integer) p2).intValue();
        // Sets the lowest bit of the captured $changed before J_2.g; $defaultFlags is passed
        // through unchanged.
        int changedFlags = J_2.g(this.$changed | 1);
        MoreInfoChips.ChipRow(this.$modifier, this.$action, composer, changedFlags, this.$defaultFlags);
        return N7.p_2.a;
    }
}
