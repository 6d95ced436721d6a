/*
 * Captures every argument of one AppTextFieldKt.AppTextField call so the same call can be made
 * again later with a new composer. The constructor stores all twenty-one values as given. invoke
 * casts its first argument to i_2, unboxes and ignores the second, rebuilds the two changed masks
 * and forwards everything in the original parameter order. The second argument must be a non-null
 * Integer, or the cast or unboxing throws before any drawing happens.
 */
package app.ui.textfield;

import D0.J_2;
import M.Y_2;
import M.Z_2;
import S0.G_2;
import Y.i_2;
import Y0.W_2;
import a8.a_2;
import a8.l_2;
import a8.p_2;
import androidx.compose.ui.e_2;
import fieldstyle.AppTextFieldColors;

public final class FieldScaffoldLambda implements p_2 {

    public final String text;

    public final l_2 onValueChange;

    public final e_2 modifier;

    public final boolean enabled;

    public final boolean readOnly;

    public final boolean singleLine;

    public final boolean active;

    public final a_2 onFocus;

    public final W_2 layout;

    public final Z_2 visualTransform;

    public final Y_2 colors;

    public final Payment interaction;

    public final p_2 leading;

    public final p_2 trailing;

    public final p_2 prefix;

    public final p_2 suffix;

    public final AppTextFieldColors contentPadding;

    public final G_2 style;

    public final int changed;

    public final int changed2;

    public final int defaultFlags;

    public FieldScaffoldLambda(String text, l_2 onValueChange, e_2 modifier, boolean enabled, boolean readOnly, boolean singleLine, boolean active, a_2 onFocus, W_2 layout, Z_2 visualTransform, Y_2 colors, Payment interaction, p_2 leading, p_2 trailing, p_2 prefix, p_2 suffix, AppTextFieldColors contentPadding, G_2 style, int changed, int changed2, int defaultFlags) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.active = active;
        this.onFocus = onFocus;
        this.layout = layout;
        this.visualTransform = visualTransform;
        this.colors = colors;
        this.interaction = interaction;
        this.leading = leading;
        this.trailing = trailing;
        this.prefix = prefix;
        this.suffix = suffix;
        this.contentPadding = contentPadding;
        this.style = style;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object target, Object target2) {
        i_2 composer = (i_2) target;
        ((Integer) target2).intValue();
        // Only the first mask gets its lowest bit set before J_2.g. The second mask on the next
        // line goes through without that bit, and defaultFlags is passed on untouched.
        int changed = J_2.g(this.changed | 1);
        int changed2 = J_2.g(this.changed2);
        // The argument order must match AppTextField's signature exactly, with the composer
        // between style and the two masks. Swapping a same-typed pair, such as the four p_2 slots
        // or the boolean flags, would still compile but would wire the wrong value.
        AppTextFieldKt.AppTextField(this.text, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.singleLine, this.active, this.onFocus, this.layout, this.visualTransform, this.colors, this.interaction, this.leading, this.trailing, this.prefix, this.suffix, this.contentPadding, this.style, composer, changed, changed2, this.defaultFlags);
        return N7.p_2.a;
    }
}
