/*
 * Captures a product, two display booleans and two masks, then replays ProductCard with them.
 * Unlike CardBlockFunction, it carries no modifier, line limit or label.
 */
package app.petshop.bonuses;

import composeutil.FlagUtils;

/**
 * Re-invokes {@link ProductCardKt#ProductCard} with the same arguments on recomposition.
 */
public final class SwitchBlockFunction implements functions.Function2 {
    public final app.product5.ProductBase product;
    public final boolean showMoreButton;
    public final boolean expanded;
    public final int changed;
    public final int defaults;

    public SwitchBlockFunction(app.product5.ProductBase product, boolean showMoreButton, boolean expanded,
                               int changed, int defaults) {
        this.product = product;
        this.showMoreButton = showMoreButton;
        this.expanded = expanded;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        composeruntime.Composer composer = (composeruntime.Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 is forced on in changed, so 2 becomes 3, while defaults is passed on as stored.
        int flags = FlagUtils.updateChangedFlags(changed | 1);
        ProductCardKt.ProductCard(product, showMoreButton, expanded, composer, flags, defaults);
        return core.Unit.INSTANCE;
    }
}
