/*
 * Stores the image list, its ImageRowConfig, a modifier and two masks, and on each invoke calls
 * ProductImageRow with them and the supplied Composer.
 */
package app.petshop.bonuses;

import composeutil.FlagUtils;

import java.util.List;

/**
 * Re-invokes {@link ProductImageRowKt#ProductImageRow} with the same arguments on recomposition.
 */
public final class ListBlockFunction implements functions.Function2 {
    /**
     * Raw List kept by reference; every invoke hands this same list object on.
     */
    public final List productImages;
    public final ImageRowConfig config;
    public final androidx.compose.ui.e_2 modifier;
    public final int changed;
    public final int defaults;

    public ListBlockFunction(List productImages, ImageRowConfig config, androidx.compose.ui.e_2 modifier,
                             int changed, int defaults) {
        this.productImages = productImages;
        this.config = config;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        composeruntime.Composer composer = (composeruntime.Composer) o;
        ((Integer) o1).intValue();
        // A stored changed of 10 becomes 11 here before FlagUtils.updateChangedFlags.
        int flags = FlagUtils.updateChangedFlags(changed | 1);
        ProductImageRowKt.ProductImageRow(productImages, config, modifier, composer, flags, defaults);
        return core.Unit.INSTANCE;
    }
}
