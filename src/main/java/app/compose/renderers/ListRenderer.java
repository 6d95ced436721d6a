/*
 * Replays showProductImages with two raw lists, two flags and a callback fixed at construction;
 * invoke adds the Y.i_2 it receives and flags taken from changed.
 */
package app.compose.renderers;

import D0.J_2;
import java.util.List;

public final class ListRenderer implements a8.p_2 {

    /**
     * Both lists are stored by reference, so changes made to them after construction are what
     * showProductImages sees.
     */
    public final List firstItems;
    public final List secondItems;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final a8.l_2 callback;
    public final int changed;

    public ListRenderer(List firstItems, List secondItems, boolean firstFlag, boolean secondFlag, a8.l_2 callback, int changed) {
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.i_2 composer = (Y.i_2) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the lowest bit means 2 becomes 3 before J_2.g.
        int updatedFlags = J_2.g(this.changed | 1);
        ProductImagesKt.showProductImages(this.firstItems, this.secondItems, this.firstFlag, this.secondFlag, this.callback, composer, updatedFlags);
        return N7.p_2.a;
    }
}
