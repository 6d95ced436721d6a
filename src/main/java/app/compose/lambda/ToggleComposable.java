/*
 * Replays PullRefreshKt.PullRefresh with a stored refreshing flag, refresh callback, modifier,
 * enabled flag and content lambda, together with the composer passed to invoke.
 */
package app.compose.lambda;

public final class ToggleComposable implements a8.p_2 {
    public final boolean refreshing;
    public final a8.a_2 onRefresh;
    public final androidx.compose.ui.e_2 modifier;
    public final boolean enabled;
    public final a8.q_2 content;
    public final int changed;
    public final int changedInner;

    public ToggleComposable(boolean refreshing,
                    a8.a_2 onRefresh,
                    androidx.compose.ui.e_2 modifier,
                    boolean enabled,
                    a8.q_2 content,
                    int changed,
                    int changedInner) {
        this.refreshing = refreshing;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changedInner = changedInner;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Y.i_2 composerRef = (Y.i_2) composer;
        ((Integer) intValue).intValue();
        // Forcing bit 0 means a stored changed of 2 is given to D0.J_2.g as 3; changedInner goes
        // through as stored, and the int argument is unboxed and then dropped.
        int changedInnerNorm = D0.J_2.g(this.changed | 1);
        PullRefreshKt.PullRefresh(refreshing, onRefresh, modifier, enabled, content, composerRef, changedInnerNorm, this.changedInner);
        return N7.p_2.a;
    }
}
