/*
 * Replays ModelTextKt.ModelText with a stored string, modifier, H0.h_2 slot and r0.J_2 style,
 * adding the composer passed to invoke.
 */
package app.compose.lambda;

import r0.J_2;

public final class LabelComposable implements a8.p_2 {
    public final String text;
    public final androidx.compose.ui.e_2 modifier;
    public final H0.h_2 slot;
    public final J_2 style;
    public final int changed;
    public final int changedInner;

    public LabelComposable(String text,
                           androidx.compose.ui.e_2 modifier,
                           H0.h_2 slot,
                           J_2 style,
                           int changed,
                           int changedInner) {
        this.text = text;
        this.modifier = modifier;
        this.slot = slot;
        this.style = style;
        this.changed = changed;
        this.changedInner = changedInner;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Y.i_2 composerRef = (Y.i_2) composer;
        ((Integer) intValue).intValue();

        // Only changed is altered, by forcing bit 0 and applying D0.J_2.g; changedInner reaches
        // ModelText as given, and the int argument is unboxed and then ignored.
        int changedInnerNorm = D0.J_2.g(this.changed | 1);
        ModelTextKt.ModelText(text, modifier, slot, style, composerRef, changedInnerNorm,
                this.changedInner);
        return N7.p_2.a;
    }
}
