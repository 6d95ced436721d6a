/*
 * Keeps an E.r_2 scope and a changed value. On each invoke it calls SkeletonKt.SkeletonContent
 * with that scope, the Y.i_2 argument and J_2.g applied to changed ORed with 1; the second
 * argument is unboxed and dropped.
 */
package app.compose.renderers;

import D0.J_2;

public final class IconRenderer implements a8.p_2 {

    public final E.r_2 scope;
    public final int changed;

    public IconRenderer(E.r_2 scope, int changed) {
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.i_2 composer = (Y.i_2) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = J_2.g(this.changed | 1);
        SkeletonKt.SkeletonContent(this.scope, composer, updatedFlags);
        return N7.p_2.a;
    }
}
