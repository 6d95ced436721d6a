/*
 * Holds a scope, an O_2 state, the screen's content and an event callback so that invoke can call
 * ProductPreviews.ProductPager with them and the Y.i_2 it receives, then return N7.p_2.a.
 */
package app.compose.renderers;

import D0.J_2;
import I.O_2;
import app.productdetail.state.ProductScreenState;

public final class BannerRenderer implements a8.p_2 {

    public final E.r_2 scope;
    public final O_2 state;
    public final ProductScreenState.Content content;
    public final a8.l_2 callback;
    public final int changed;

    public BannerRenderer(E.r_2 scope, O_2 state, ProductScreenState.Content content, a8.l_2 callback, int changed) {
        this.scope = scope;
        this.state = state;
        this.content = content;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.i_2 composer = (Y.i_2) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is ORed into whatever changed held, so 6 gives 7 and 7 stays 7. The
        // passed-in changed argument plays no part.
        int updatedFlags = J_2.g(this.changed | 1);
        ProductPreviews.ProductPager(this.scope, this.state, this.content, this.callback, composer, updatedFlags);
        return N7.p_2.a;
    }
}
