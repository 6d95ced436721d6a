/*
 * Captures every argument of ProductPrice.showPrice so that each invoke call replays it, with the
 * value argument cast to i_2 and the second argument unused.
 */
package app.productcard;

import D0.J_2;

import Y.i_2;

import a8.p_2;

import androidx.compose.ui.e_2;

public final class LabeledTextComposable implements p_2 {

    public final String title;
    public final String subtitle;
    public final String label;
    public final e_2 modifier;
    public final boolean enabled;
    public final int changedBits;
    public final int defaultBits;

    public LabeledTextComposable(String title, String subtitle, String label, e_2 modifier, boolean enabled, int changedBits, int defaultBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object value, Object changed) {
        // Only changedBits is altered, with bit 0 set before J_2.g, so 6 becomes 7; defaultBits
        // and the other values go through as stored.
        int changed1 = J_2.g(changedBits | 1);
        ProductPrice.showPrice(
            title,
            subtitle,
            label,
            modifier,
            enabled,
            (i_2) value,
            changed1,
            defaultBits
        );
        return N7.p_2.a;
    }
}
