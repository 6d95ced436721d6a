/*
 * Calls CityCard.CityCardContent again with the title, subtitle, enabled state and action captured
 * at construction, using the composer passed as the first argument to invoke.
 */
package app.productdetail.ui;

import D0.J_2;

import Y.i_2;

import a8.l_2;
import a8.p_2;

public final class LabeledContentLambda implements p_2 {
    public final int $changed;
    public final boolean $enabled;
    public final l_2 $onAction;
    public final String $subtitle;
    public final String $title;

    public LabeledContentLambda(String title, String subtitle, boolean enabled, l_2 onAction, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$enabled = enabled;
        this.$onAction = onAction;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        i_2 composer = (i_2) p1;
        ((Integer) p2).intValue();
        // Sets the lowest bit of the captured $changed before passing it to J_2.g; for example, 4
        // becomes 5.
        int changedFlags = J_2.g(this.$changed | 1);
        CityCard.CityCardContent(this.$title, this.$subtitle, this.$enabled, this.$onAction, composer, changedFlags);
        return N7.p_2.a;
    }
}
