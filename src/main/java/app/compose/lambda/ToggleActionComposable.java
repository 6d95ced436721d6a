/*
 * Replays ToggleActionKt.ToggleAction with a stored checked flag, a no-argument callback and a
 * modifier, plus the composer handed to invoke.
 */
package app.compose.lambda;

public final class ToggleActionComposable implements a8.p_2 {
    public final boolean checked;
    public final a8.a_2 onToggle;
    public final androidx.compose.ui.e_2 modifier;
    public final int changed;
    public final int changedInner;

    public ToggleActionComposable(boolean checked,
                          a8.a_2 onToggle,
                          androidx.compose.ui.e_2 modifier,
                          int changed,
                          int changedInner) {
        this.checked = checked;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changed = changed;
        this.changedInner = changedInner;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Y.i_2 composerRef = (Y.i_2) composer;
        ((Integer) intValue).intValue();

        // As in the other stored-call classes, changed is ORed with 1 and passed through D0.J_2.g,
        // and changedInner is forwarded untouched; a non-Integer second argument throws on
        // unboxing.
        int changedInnerNorm =
                D0.J_2.g(this.changed | 1);
        ToggleActionKt.ToggleAction(checked, onToggle, modifier,
                composerRef, changedInnerNorm, this.changedInner);

        return N7.p_2.a;
    }
}
