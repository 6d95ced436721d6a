/*
 * Makes an AuthFooterKt.HandleSideEffects call again for the stored SideEffectFlow. It passes the
 * composer from invoke and the captured mask, with its lowest bit set, through J_2.g.
 */
package auth.footer;

import D0.J_2;
import Y.i_2;
import a8.p_2;
import effects.SideEffectFlow;

public final class ResourceLambda implements p_2 {

    public final SideEffectFlow source;

    public final int changed;

    public ResourceLambda(SideEffectFlow source, int changed) {
        this.source = source;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object target, Object target2) {
        i_2 composer = (i_2) target;
        ((Integer) target2).intValue();
        AuthFooterKt.HandleSideEffects(this.source, composer, J_2.g(this.changed | 1));
        return N7.p_2.a;
    }
}
