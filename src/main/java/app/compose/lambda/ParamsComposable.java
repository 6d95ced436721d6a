/*
 * Keeps fifteen values for a PaymentRow.PaymentRow call: a string, modifier, alignment, H0.h_2
 * slot, a one-argument and a no-argument callback, six floats and three ints. It replays the call
 * whenever invoke runs with a composer.
 */
package app.compose.lambda;

public final class ParamsComposable implements a8.p_2 {
    public final String text;
    public final androidx.compose.ui.e_2 modifier;
    public final k0.b_2 alignment;
    public final H0.h_2 slot;
    public final a8.l_2 onAction;
    public final a8.a_2 onDismiss;
    public final float width;
    public final float height;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final float paddingBottom;
    public final int changed;
    public final int changedInner;
    /**
     * defaults is forwarded to PaymentRow exactly as stored, with no transform.
     */
    public final int defaults;

    public ParamsComposable(String text,
                            androidx.compose.ui.e_2 modifier,
                            k0.b_2 alignment,
                            H0.h_2 slot,
                            a8.l_2 onAction,
                            a8.a_2 onDismiss,
                            float width,
                            float height,
                            float paddingStart,
                            float paddingTop,
                            float paddingEnd,
                            float paddingBottom,
                            int changed,
                            int changedInner,
                            int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.alignment = alignment;
        this.slot = slot;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.width = width;
        this.height = height;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.changed = changed;
        this.changedInner = changedInner;
        this.defaults = defaults;
    }

    /**
     * invoke casts its first argument to Y.i_2 and unboxes the second only to discard it; either
     * wrong type throws ClassCastException before PaymentRow runs.
     */
    @Override
    public final Object invoke(Object composer, Object intValue) {
        Y.i_2 composerRef = (Y.i_2) composer;
        ((Integer) intValue).intValue();
        // Unlike the other stored-call classes here, both flag words pass through D0.J_2.g, but
        // only changed has bit 0 forced on first.
        int changedInnerNorm = D0.J_2.g(this.changed | 1);
        int changedInnerFlags = D0.J_2.g(this.changedInner);
        // The six floats keep their constructor order: width and height, then start, top, end and
        // bottom padding.
        PaymentRow.PaymentRow(text,
            modifier,
            alignment,
            slot,
            onAction,
            onDismiss,
            width,
            height,
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom,
            composerRef,
            changedInnerNorm,
            changedInnerFlags,
            defaults);
        return N7.p_2.a;
    }
}
