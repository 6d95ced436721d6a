/*
 * Captures the arguments of a TextFieldKt.TextFieldImpl call, which starts with an L_2 value
 * instead of a plain string, and makes that call again with the composer supplied to invoke. The
 * second invoke argument must be a non-null Integer, but its value is ignored.
 */
package app.ui.textfield;

import D0.J_2;
import M.Y_2;
import Y.i_2;
import Y0.L_2;
import a8.a_2;
import a8.l_2;
import a8.p_2;
import androidx.compose.ui.e_2;

public final class OutlinedFieldLambda implements p_2 {

    public final L_2 layout;

    public final l_2 onValueChange;

    public final String text;

    public final e_2 modifier;

    public final boolean enabled;

    public final boolean readOnly;

    public final boolean singleLine;

    public final Y_2 colors;

    public final a_2 onDone;

    public final int changed;

    public final int defaultFlags;

    public OutlinedFieldLambda(L_2 layout, l_2 onValueChange, String text, e_2 modifier, boolean enabled, boolean readOnly, boolean singleLine, Y_2 colors, a_2 onDone, int changed, int defaultFlags) {
        this.layout = layout;
        this.onValueChange = onValueChange;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.colors = colors;
        this.onDone = onDone;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object target, Object target2) {
        i_2 composer = (i_2) target;
        ((Integer) target2).intValue();
        // Only the stored mask gets its lowest bit set before J_2.g, and defaultFlags passes
        // through as captured.
        int changed = J_2.g(this.changed | 1);
        // Here the String goes third, after onValueChange, unlike in TextFieldWithString, so keep
        // this order in step with TextFieldImpl's signature.
        TextFieldKt.TextFieldImpl(this.layout, this.onValueChange, this.text, this.modifier, this.enabled, this.readOnly, this.singleLine, this.colors, this.onDone, composer, changed, this.defaultFlags);
        return N7.p_2.a;
    }
}
