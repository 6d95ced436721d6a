/*
 * Replays one of two product UI calls, chosen by kind, with the stored first, second, modifier and
 * defaultBits and the value argument cast to i_2. Kind 0 calls ProductCard.showProductCard with a
 * ProductBase and an l_2; any other kind calls ProductItemScreen.productItem with a
 * ProductItemState and ProductCallbacks.
 */
package app.productcard;

import D0.J_2;

import Y.i_2;

import a8.l_2;
import a8.p_2;

import androidx.compose.ui.e_2;

import app.cart.handlers.ProductItemScreen;

import app.product5.ProductBase;

import productstate.ProductCallbacks;
import productstate.ProductItemState;

public final class DualComposableWrapper implements p_2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final e_2 modifier;
    public final int changedBits;
    /**
     * Passed through unchanged, unlike changedBits, which gets bit 0 set before each call.
     */
    public final int defaultBits;

    public DualComposableWrapper(Object first, Object second, e_2 modifier, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object value, Object changed) {
        switch (kind) {
            case 0: {
                // For a changedBits of 0, this hands J_2.g the value 1.
                int changed1 = J_2.g(changedBits | 1);
                ProductCard.showProductCard((ProductBase) first, (l_2) second, modifier, (i_2) value, changed1, defaultBits);
                return N7.p_2.a;
            } default: {
                int changed1 = J_2.g(changedBits | 1);
                ProductItemScreen.productItem(
                    (ProductItemState) first,
                    (ProductCallbacks) second,
                    modifier,
                    (i_2) value,
                    changed1,
                    defaultBits
                );
                return N7.p_2.a;
            }
        }
    }
}
