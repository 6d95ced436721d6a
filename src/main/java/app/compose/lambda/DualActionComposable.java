/*
 * Replays a SortingHeaderKt.SortingHeader call with two stored strings, their two no-argument
 * callbacks and a modifier, adding the composer given to invoke.
 */
package app.compose.lambda;

public final class DualActionComposable implements a8.p_2 {
    public final String primary;
    public final String secondary;
    public final a8.a_2 onPrimary;
    public final a8.a_2 onSecondary;
    public final androidx.compose.ui.e_2 modifier;
    public final int changed;
    public final int changedInner;

    public DualActionComposable(String primary, String secondary,
                        a8.a_2 onPrimary, a8.a_2 onSecondary,
                        androidx.compose.ui.e_2 modifier,
                        int changed, int changedInner) {
        this.primary = primary;
        this.secondary = secondary;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.changed = changed;
        this.changedInner = changedInner;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Y.i_2 composerRef = (Y.i_2) composer;
        ((Integer) intValue).intValue();

        // changed gets bit 0 forced on before D0.J_2.g, while changedInner goes through untouched;
        // the int argument of invoke is only unboxed, so a non-Integer there throws.
        int changedInnerNorm = D0.J_2.g(this.changed | 1);
        SortingHeaderKt.SortingHeader(primary, secondary, onPrimary, onSecondary,
                modifier, composerRef, changedInnerNorm, this.changedInner);

        return N7.p_2.a;
    }
}
