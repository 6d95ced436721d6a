/*
 * Stores the arguments of one FloatingCartButtons call so it can be run again on request: invoke
 * casts its first argument to Y.i_2 and passes it, with the stored modifier, flag, product and
 * cart actions, to FloatingCartButtonsSection.INSTANCE.
 */
package app.compose.renderers;

import D0.J_2;
import androidx.compose.ui.e_2;
import app.cart.ui3.ProductCartActions;
import app.product5.ProductBase;

public final class ActionRowRenderer implements a8.p_2 {

    public final e_2 modifier;
    public final boolean flag;
    public final ProductBase productBase;
    public final ProductCartActions productCartActions;
    public final int changed;

    public ActionRowRenderer(e_2 modifier, boolean flag, ProductBase productBase, ProductCartActions productCartActions, int changed) {
        this.modifier = modifier;
        this.flag = flag;
        this.productBase = productBase;
        this.productCartActions = productCartActions;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.i_2 composer = (Y.i_2) composerArg;
        ((Integer) changedArg).intValue();
        // The second argument is unboxed but not used. The flags come from the stored changed
        // value with its lowest bit set, so 4 becomes 5 before J_2.g.
        int updatedFlags = J_2.g(this.changed | 1);
        FloatingCartButtonsSection.INSTANCE.FloatingCartButtons(this.modifier, this.flag, this.productBase, this.productCartActions, composer, updatedFlags);
        return N7.p_2.a;
    }
}
