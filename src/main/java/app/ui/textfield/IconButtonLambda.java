/*
 * Stores the arguments of a ProductsInCartCounterFieldKt.productsInCartCounterField call and
 * repeats that call with the composer given to invoke, forwarding size, tint, the click callback
 * and the flags as captured.
 */
package app.ui.textfield;

import D0.J_2;
import Y.i_2;
import a8.l_2;
import a8.p_2;
import androidx.compose.ui.e_2;

public final class IconButtonLambda implements p_2 {

    public final int size;

    public final Integer tint;

    public final boolean enabled;

    public final l_2 onClick;

    public final e_2 modifier;

    public final boolean selected;

    public final int changed;

    public final int defaultFlags;

    public IconButtonLambda(int size, Integer tint, boolean enabled, l_2 onClick, e_2 modifier, boolean selected, int changed, int defaultFlags) {
        this.size = size;
        this.tint = tint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object target, Object target2) {
        i_2 composer = (i_2) target;
        ((Integer) target2).intValue();
        // Sets the lowest bit of the captured mask before J_2.g. tint is a boxed Integer, so a
        // null can be stored and is forwarded without any check.
        int changed = J_2.g(this.changed | 1);
        ProductsInCartCounterFieldKt.productsInCartCounterField(this.size, this.tint, this.enabled, this.onClick, this.modifier, this.selected, composer, changed, this.defaultFlags);
        return N7.p_2.a;
    }
}
