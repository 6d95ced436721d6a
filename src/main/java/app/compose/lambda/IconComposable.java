package app.compose.lambda;

/**
 * Restart lambda for ClearFocusOnImeHideEvent; the only captured data is the flags.
 */
public final class IconComposable implements a8.p_2 {
    public final int changed;

    public IconComposable(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Y.i_2 composerRef = (Y.i_2) composer;
        ((Integer) intValue).intValue();

        int changedInnerNorm =
                D0.J_2.g(this.changed | 1);
        // Like the other composables, this callee takes the composer before the flags.
        ClearFocusOnImeHideEventKt.ClearFocusOnImeHideEvent(composerRef, changedInnerNorm);

        return N7.p_2.a;
    }
}
