/*
 * Holds the eleven arguments of a TextFieldKt.TextFieldWithString call and makes that call again
 * when invoked with a composer, so the field is redrawn with the same text, label, callbacks and
 * colors. The second invoke argument is unboxed only as a type check, and its value is never used.
 */
package app.ui.textfield;

import D0.J_2;
import M.Y_2;
import Y.i_2;
import a8.a_2;
import a8.l_2;
import a8.p_2;
import androidx.compose.ui.e_2;

public final class FilledFieldLambda implements p_2 {

    public final String text;

    public final l_2 onValueChange;

    public final String label;

    public final e_2 modifier;

    public final boolean enabled;

    public final boolean readOnly;

    public final boolean singleLine;

    public final Y_2 colors;

    public final a_2 onDone;

    public final int changed;

    public final int defaultFlags;

    public FilledFieldLambda(String text, l_2 onValueChange, String label, e_2 modifier, boolean enabled, boolean readOnly, boolean singleLine, Y_2 colors, a_2 onDone, int changed, int defaultFlags) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.label = label;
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
        // The stored mask gets its lowest bit set before J_2.g, while defaultFlags is forwarded
        // exactly as captured.
        int changed = J_2.g(this.changed | 1);
        // enabled, readOnly and singleLine share a type, so their order here must stay aligned
        // with TextFieldWithString or the values swap without any error.
        TextFieldKt.TextFieldWithString(this.text, this.onValueChange, this.label, this.modifier, this.enabled, this.readOnly, this.singleLine, this.colors, this.onDone, composer, changed, this.defaultFlags);
        return N7.p_2.a;
    }
}
