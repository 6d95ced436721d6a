/*
 * Replays one ProductCartRow call: the constructor stores the call's arguments, and invoke passes
 * them to ProductCartRowKt.ProductCartRow together with the Composer cast from p0. p1 is never
 * read, and invoke returns Unit.
 */
package app.cart.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import app.product5.ProductBase;
import recompose.FlagUtils;
import androidx.compose.runtime.Composer;

public final class ContentRecomposer implements Function2 {
    public final ProductBase f$cartItem;
    public final ProductCartActions $onAdd;
    public final Modifier $modifier;
    public final PaddingValues $onRemove;
    public final boolean $compactMode;
    public final int $$changed;
    public final int $$default;

    /**
     * The stored $$changed has its lowest bit set before it goes through
     * FlagUtils.updateChangedFlags, while $$default is passed on unchanged.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        ProductCartRowKt.ProductCartRow(this.f$cartItem, this.$onAdd, this.$modifier, this.$onRemove, this.$compactMode, (Composer) p0, FlagUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }

    /**
     * The fourth argument, a PaddingValues, is stored in $onRemove, and the boolean is stored in
     * $compactMode; invoke reads them back in that same position order.
     */
    public ContentRecomposer(ProductBase cartItem, ProductCartActions onAdd, Modifier modifier, PaddingValues compactMode, boolean onRemove, int $changed, int $default) {
        this.f$cartItem = cartItem;
        this.$onAdd = onAdd;
        this.$modifier = modifier;
        this.$onRemove = compactMode;
        this.$compactMode = onRemove;
        this.$$changed = $changed;
        this.$$default = $default;
    }
}
