/*
 * Stores the arguments of TitledCardKt.showTitledCard so that each invoke call replays it with the
 * value argument cast to i_2.
 */
package app.productcard;

import D0.J_2;

import Y.i_2;

import a8.p_2;

import androidx.compose.ui.e_2;

public final class TitledComposableWrapper implements p_2 {

    public final String title;
    public final e_2 modifier;
    public final int changedBits;
    public final int defaultBits;

    public TitledComposableWrapper(String title, e_2 modifier, int changedBits, int defaultBits) {
        this.title = title;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object value, Object changed) {
        // Bit 0 of changedBits is forced on and defaultBits goes through untouched, so a
        // changedBits of 2 reaches J_2.g as 3.
        int changed1 = J_2.g(changedBits | 1);
        TitledCardKt.showTitledCard(
            title,
            modifier,
            (i_2) value,
            changed1,
            defaultBits
        );
        return N7.p_2.a;
    }
}
