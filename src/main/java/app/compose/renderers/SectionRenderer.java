/*
 * Captures the video details, product variants, callback and changed value for one
 * ProductVariantsSection.ProductVariants call. invoke makes that call with the Y.i_2 argument each
 * time it runs, then returns N7.p_2.a.
 */
package app.compose.renderers;

import D0.J_2;
import app.product5.ProductVariants;
import app.product5.VideoDetails;

public final class SectionRenderer implements a8.p_2 {

    public final VideoDetails videoDetails;
    public final ProductVariants productVariants;
    public final a8.l_2 callback;
    public final int changed;

    public SectionRenderer(VideoDetails videoDetails, ProductVariants productVariants, a8.l_2 callback, int changed) {
        this.videoDetails = videoDetails;
        this.productVariants = productVariants;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.i_2 composer = (Y.i_2) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument is unboxed and discarded; changed ORed with 1 is the only source of
        // the flags.
        int updatedFlags = J_2.g(this.changed | 1);
        ProductVariantsSection.ProductVariants(this.videoDetails, this.productVariants, this.callback, composer, updatedFlags);
        return N7.p_2.a;
    }
}
