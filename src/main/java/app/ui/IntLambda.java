/*
 * Repeats a SectionTitleKt.showSectionTitle call with the composer passed as the first argument
 * and the stored flags, with their lowest bit set, run through J_2.g.
 */
package app.ui;

import D0.J_2;
import Y.i_2;
import a8.p_2;

public final class IntLambda implements p_2 {

    public final int flags;

    public IntLambda(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object target, Object target2) {
        i_2 composer = (i_2) target;
        ((Integer) target2).intValue();
        SectionTitleKt.showSectionTitle(composer, J_2.g(this.flags | 1));
        return N7.p_2.a;
    }
}
