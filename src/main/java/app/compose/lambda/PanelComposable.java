/*
 * Stores all eleven arguments of a PanelKt.Panel call, including a mode int, an alignment, two
 * packed colors, a weight and three nested composable lambdas. It replays that call on every
 * invoke with the composer it is handed.
 */
package app.compose.lambda;

public final class PanelComposable implements a8.p_2 {
    public final int mode;
    public final androidx.compose.ui.e_2 modifier;
    public final k0.b_2 alignment;
    public final long color1;
    public final long color2;
    public final float weight;
    public final a8.q_2 header;
    public final a8.p_2 leading;
    public final a8.p_2 trailing;
    public final int changed;
    public final int changedInner;

    public PanelComposable(int mode,
                           androidx.compose.ui.e_2 modifier,
                           k0.b_2 alignment,
                           long color1,
                           long color2,
                           float weight,
                           a8.q_2 header,
                           a8.p_2 leading,
                           a8.p_2 trailing,
                           int changed,
                           int changedInner) {
        this.mode = mode;
        this.modifier = modifier;
        this.alignment = alignment;
        this.color1 = color1;
        this.color2 = color2;
        this.weight = weight;
        this.header = header;
        this.leading = leading;
        this.trailing = trailing;
        this.changed = changed;
        this.changedInner = changedInner;
    }

    /**
     * The int argument is unboxed and then ignored, so a null there throws a NullPointerException
     * before Panel is called.
     */
    @Override
    public final Object invoke(Object composer, Object intValue) {
        Y.i_2 composerRef = (Y.i_2) composer;
        ((Integer) intValue).intValue();
        // Forcing bit 0 of changed before D0.J_2.g means even a stored 0 is sent as 1;
        // changedInner is not transformed.
        int changedInnerNorm = D0.J_2.g(this.changed | 1);
        PanelKt.Panel(mode, modifier, alignment, color1, color2, weight, header, leading, trailing,
                composerRef, changedInnerNorm, this.changedInner);
        return N7.p_2.a;
    }
}
