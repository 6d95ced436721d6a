/*
 * Holds a modifier, a thickness, a packed color and two flag words, and each invoke draws
 * DividersKt.DividerWithDefaults from them with the supplied composer.
 */
package app.compose.lambda;

public final class ElevationComposable implements a8.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final float thickness;
    public final long color;
    public final int changed;
    public final int changedInner;

    public ElevationComposable(androidx.compose.ui.e_2 modifier,
                               float thickness,
                               long color,
                               int changed,
                               int changedInner) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changed = changed;
        this.changedInner = changedInner;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Y.i_2 composerRef = (Y.i_2) composer;
        ((Integer) intValue).intValue();

        // The changed word is ORed with 1 and passed through D0.J_2.g, while changedInner is
        // forwarded raw; the composer argument must be a Y.i_2 or the cast throws.
        int changedInnerNorm =
                D0.J_2.g(this.changed | 1);
        // This uses DividerWithDefaults, as ShadowComposable does, with the same
        // arguments.
        DividersKt.DividerWithDefaults(modifier, thickness, color, composerRef,
                changedInnerNorm, this.changedInner);
        return N7.p_2.a;
    }
}
