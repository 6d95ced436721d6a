/*
 * Replays one SwitchKt.Switch call: the constructor stores the switch state, its callback, a
 * modifier, four packed colors and two flag words, and each invoke passes them back unchanged
 * together with the composer it receives.
 */
package app.compose.lambda;

public final class AnimatedPanelComposable implements a8.p_2 {
    public final boolean checked;
    public final a8.l_2 onCheckedChange;
    public final androidx.compose.ui.e_2 modifier;
    public final long checkedThumbColor;
    public final long checkedTrackColor;
    public final long uncheckedThumbColor;
    public final long uncheckedTrackColor;
    public final int changed;
    public final int changedInner;

    public AnimatedPanelComposable(boolean checked,
                                   a8.l_2 onCheckedChange,
                                   androidx.compose.ui.e_2 modifier,
                                   long checkedThumbColor,
                                   long checkedTrackColor,
                                   long uncheckedThumbColor,
                                   long uncheckedTrackColor,
                                   int changed,
                                   int changedInner) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.checkedThumbColor = checkedThumbColor;
        this.checkedTrackColor = checkedTrackColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        this.uncheckedTrackColor = uncheckedTrackColor;
        this.changed = changed;
        this.changedInner = changedInner;
    }

    /**
     * The second argument is unboxed and its value dropped, so a null or non-Integer argument
     * throws before Switch runs.
     */
    @Override
    public final Object invoke(Object composer, Object intValue) {
        Y.i_2 composerRef = (Y.i_2) composer;
        ((Integer) intValue).intValue();

        // Bit 0 of changed is always set before D0.J_2.g runs, so a stored changed of 0 reaches it
        // as 1; changedInner is passed on without change.
        int changedInnerNorm =
                D0.J_2.g(this.changed | 1);

        SwitchKt.Switch(checked,
                onCheckedChange,
                modifier,
                checkedThumbColor,
                checkedTrackColor,
                uncheckedThumbColor,
                uncheckedTrackColor,
                composerRef,
                changedInnerNorm,
                this.changedInner);

        return N7.p_2.a;
    }
}
