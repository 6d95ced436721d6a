/*
 * Replays TitleRowKt.TitleRow with a stored string and modifier plus the composer passed to
 * invoke.
 */
package app.compose.lambda;

public final class TextComposable implements a8.p_2 {
    public final String text;
    public final androidx.compose.ui.e_2 modifier;
    public final int changed;
    public final int changedInner;

    public TextComposable(String text,
                          androidx.compose.ui.e_2 modifier,
                          int changed,
                          int changedInner) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.changedInner = changedInner;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Y.i_2 composerRef = (Y.i_2) composer;
        ((Integer) intValue).intValue();

        // changed is sent through D0.J_2.g with bit 0 forced on, while changedInner is passed as
        // stored; the second invoke argument must be an Integer but is otherwise unused.
        int changedInnerNorm =
                D0.J_2.g(this.changed | 1);
        TitleRowKt.TitleRow(text, modifier, composerRef,
                changedInnerNorm, this.changedInner);

        return N7.p_2.a;
    }
}
