/*
 * Composable callback that calls CollapsingToolbarActions again with the captured ButtonScope, the
 * enabled flag and three Function0 callbacks, in their stored order. The composer comes from the
 * first argument; the int argument is unboxed but never used.
 */
package app.lambdas;

import compose.FlagUtils;

import layout.ButtonScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BoolArgsLambda implements Function2 {
    public final ButtonScope host;
    public final boolean enabled;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final int flags;

    public BoolArgsLambda(ButtonScope host, boolean enabled, Function0 first, Function0 second, Function0 third, int flags) {
        this.host = host;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object int_1) {
        Composer composer1 = (Composer) composer;
        ((Integer) int_1).intValue();
        // The lowest bit of the stored flags is set before FlagUtils.updateChangedFlags; for
        // example, stored 6 becomes 7.
        int changed = FlagUtils.updateChangedFlags(this.flags | 1);
        CollapsingToolbarActionsKt.CollapsingToolbarActions(this.host, this.enabled, this.first, this.second, this.third, composer1, changed);
        return Unit.INSTANCE;
    }
}
