/*
 * Stores the arguments of a ClickableCaptionKt.ClickableCaption call and repeats it with the
 * composer from invoke. The captured mask gets its lowest bit set through J_2.g, and defaultFlags
 * is forwarded as stored.
 */
package app.ui.textfield;

import D0.J_2;
import S0.G_2;
import Y.i_2;
import a8.a_2;
import a8.p_2;
import androidx.compose.ui.e_2;

public final class TextFieldLabelLambda implements p_2 {

    public final String text;

    public final String hint;

    public final a_2 onValueChange;

    public final e_2 modifier;

    public final G_2 style;

    public final int changed;

    public final int defaultFlags;

    public TextFieldLabelLambda(String text, String hint, a_2 onValueChange, e_2 modifier, G_2 style, int changed, int defaultFlags) {
        this.text = text;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.style = style;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object target, Object target2) {
        i_2 composer = (i_2) target;
        ((Integer) target2).intValue();
        int changed = J_2.g(this.changed | 1);
        // text and hint are both Strings, so swapping them here would compile but show the wrong
        // values. Keep this order aligned with ClickableCaption.
        ClickableCaptionKt.ClickableCaption(this.text, this.hint, this.onValueChange, this.modifier, this.style, composer, changed, this.defaultFlags);
        return N7.p_2.a;
    }
}
