package app.ui.binding2;

import android.widget.TextView;

import D2.a_2;

/**
 * Holds primary and secondary texts.
 */
public final class PriceBindings implements a_2 {

    public final TextView primaryText;
    public final TextView secondaryText;

    public PriceBindings(TextView primaryText,
                         TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
