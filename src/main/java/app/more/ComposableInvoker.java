/*
 * Replays one of two calls, picked by kind: kind 0 calls SideEffects.handleSideEffects with
 * payload as SideEffectFlow and callback as a_2, and every other kind calls
 * ActionCard.ActionCardContent with payload as AutoOrdersState and callback as l_2. Both pass the
 * value argument as i_2.
 */
package app.more;

import D0.J_2;

import N7.c_2;

import Y.i_2;

import a8.a_2;
import a8.l_2;
import a8.p_2;

import app.autoorder6.AutoOrdersState;

import app.effects.SideEffectFlow;

import app.petshop.ui.ActionCard;

public final class ComposableInvoker implements p_2 {

    /**
     * payload and callback must match the branch this picks; otherwise the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final c_2 callback;
    public final int changedBits;

    public ComposableInvoker(Object payload, c_2 callback, int changedBits, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object value, Object changed) {
        int kind = this.kind;
        i_2 composer = (i_2) value;
        int changed1;
        switch (kind) {
            case 0: {
                // Bit 0 is set before J_2.g in both branches.
                changed1 = J_2.g(changedBits | 1);
                SideEffects.handleSideEffects((SideEffectFlow) payload, (a_2) callback, composer, changed1);
                return N7.p_2.a;
            } default: {
                changed1 = J_2.g(changedBits | 1);
                ActionCard.ActionCardContent(
                    (AutoOrdersState) payload,
                    (l_2) callback,
                    composer,
                    changed1
                );
                return N7.p_2.a;
            }
        }
    }
}
