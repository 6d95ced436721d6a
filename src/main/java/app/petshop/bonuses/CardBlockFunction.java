/*
 * Captures the eight arguments of one ProductCardWithModifier call in final fields. When called
 * with a Composer and an Integer, it passes them back along with that Composer; the Integer is
 * unboxed and ignored.
 */
package app.petshop.bonuses;

import composeutil.FlagUtils;

/**
 * Re-invokes {@link ProductCardKt#ProductCardWithModifier} with the same arguments on recomposition.
 */
public final class CardBlockFunction implements functions.Function2 {
    public final app.product5.ProductBase product;
    public final androidx.compose.ui.e_2 modifier;
    public final boolean showMoreButton;
    public final boolean expanded;
    public final int maxLines;
    public final String label;
    public final int changed;
    /**
     * Passed through unchanged as the last argument, unlike changed, which is adjusted before each
     * call.
     */
    public final int defaults;

    public CardBlockFunction(app.product5.ProductBase product, androidx.compose.ui.e_2 modifier,
                             boolean showMoreButton, boolean expanded, int maxLines, String label,
                             int changed, int defaults) {
        this.product = product;
        this.modifier = modifier;
        this.showMoreButton = showMoreButton;
        this.expanded = expanded;
        this.maxLines = maxLines;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        composeruntime.Composer composer = (composeruntime.Composer) o;
        ((Integer) o1).intValue();
        // Sets bit 0 of the stored mask before FlagUtils.updateChangedFlags, so changed = 4 is
        // sent on as updateChangedFlags(5).
        int flags = FlagUtils.updateChangedFlags(changed | 1);
        ProductCardKt.ProductCardWithModifier(product, modifier, showMoreButton, expanded, maxLines, label,
                composer, flags, defaults);
        return core.Unit.INSTANCE;
    }
}
