/*
 * Replays one ProductInfoPage call. The product variants, the slider and grid suggestion states
 * and the callback are fixed at construction, and each invoke passes them to ProductInfoPageKt
 * along with the Y.i_2 it is given and flags derived from changed.
 */
package app.compose.renderers;

import D0.J_2;
import app.product5.ProductVariants;
import app.suggest.SuggestGridState;
import app.suggest.SuggestSliderState;

public final class CardRenderer implements a8.p_2 {

    public final ProductVariants productVariants;
    public final SuggestSliderState suggestSliderState;
    public final SuggestGridState suggestGridState;
    public final a8.l_2 callback;
    /**
     * The flags value for the call. invoke never changes this field, so repeated invokes send the
     * same flags.
     */
    public final int changed;

    public CardRenderer(ProductVariants productVariants, SuggestSliderState suggestSliderState, SuggestGridState suggestGridState, a8.l_2 callback, int changed) {
        this.productVariants = productVariants;
        this.suggestSliderState = suggestSliderState;
        this.suggestGridState = suggestGridState;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.i_2 composer = (Y.i_2) composerArg;
        ((Integer) changedArg).intValue();
        // 0 becomes 1 here, and any odd value passes unchanged to J_2.g.
        int updatedFlags = J_2.g(this.changed | 1);
        ProductInfoPageKt.ProductInfoPage(this.productVariants, this.suggestSliderState, this.suggestGridState, this.callback, composer, updatedFlags);
        return N7.p_2.a;
    }
}
