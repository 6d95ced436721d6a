/*
 * Adapts one of two composable calls to a two-argument function. The first argument is cast to i_2
 * and the second is ignored. Before the call, flags with bit 0 set pass through J_2.g.
 */
package app.adapters;

import D0.J_2;

import kotlin.Unit;

import Y.i_2;

import kotlin.jvm.functions.Function2;
import a8.l_2;

import app.effects.SideEffectFlow;
import app.functions2.ErrorPlaceholderScreenKt;

public final class DualSwitchInvoker implements Function2 {
    public final int flags;
    public final int variant;
    public final Object target;

    public DualSwitchInvoker(int flags, int i, Object target) {
        this.variant = i;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 renders ActionButtons with target as l_2. Any other value runs
        // HandleSideEffects with target as SideEffectFlow.
        switch (this.variant) {
            case 0:
                int $changed1 = J_2.g(this.flags | 1);
                 FavoriteActionsBarKt.ActionButtons((l_2) this.target, (i_2) obj, $changed1);
                break;
            default:
                int $changed = J_2.g(this.flags | 1);
                ErrorPlaceholderScreenKt.HandleSideEffects((SideEffectFlow) this.target, (i_2) obj, $changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
