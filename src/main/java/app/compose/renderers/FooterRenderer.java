/*
 * Runs ArticleCardKtKt.ArticleCard with the stored video details and callback whenever invoke is
 * called, passing the Y.i_2 argument through and returning N7.p_2.a.
 */
package app.compose.renderers;

import D0.J_2;
import app.product5.VideoDetails;

public final class FooterRenderer implements a8.p_2 {

    public final VideoDetails videoDetails;
    public final a8.l_2 callback;
    public final int changed;

    public FooterRenderer(VideoDetails videoDetails, a8.l_2 callback, int changed) {
        this.videoDetails = videoDetails;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.i_2 composer = (Y.i_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the stored changed value, with the lowest bit forced on, feeds J_2.g.
        int updatedFlags = J_2.g(this.changed | 1);
        ArticleCardKtKt.ArticleCard(this.videoDetails, this.callback, composer, updatedFlags);
        return N7.p_2.a;
    }
}
