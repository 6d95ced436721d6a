/*
 * Keeps the text, modifier, subtitle, content description, its enable switch, the line limit and
 * two masks for one ProductTitle call, and repeats that call with whatever Composer invoke
 * receives.
 */
package app.petshop.bonuses;

import composeutil.FlagUtils;

/**
 * Re-invokes {@link ProductTitleKt#ProductTitle} with the same arguments on recomposition.
 */
public final class LabelBlockFunction implements functions.Function2 {
    public final String text;
    public final androidx.compose.ui.e_2 modifier;
    public final String subtitle;
    public final String contentDescription;
    public final boolean enableContentDescription;
    public final int maxLines;
    public final int changed;
    /**
     * Handed to ProductTitle unchanged as its last argument.
     */
    public final int defaults;

    public LabelBlockFunction(String text, androidx.compose.ui.e_2 modifier, String subtitle,
                              String contentDescription, boolean enableContentDescription, int maxLines,
                              int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.contentDescription = contentDescription;
        this.enableContentDescription = enableContentDescription;
        this.maxLines = maxLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException.
        composeruntime.Composer composer = (composeruntime.Composer) o1;
        ((Integer) o2).intValue();
        // Only changed is altered: bit 0 is forced on, so 0 becomes 1 and 8 becomes 9, and the
        // result then goes through FlagUtils.updateChangedFlags.
        int flags = FlagUtils.updateChangedFlags(changed | 1);
        ProductTitleKt.ProductTitle(text, modifier, subtitle, contentDescription, enableContentDescription,
                maxLines, composer, flags, defaults);
        return core.Unit.INSTANCE;
    }
}
