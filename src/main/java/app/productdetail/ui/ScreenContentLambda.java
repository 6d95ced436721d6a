/*
 * Calls CitySelectorScreen.CitySelector again with the captured Content state, dismiss action and
 * nested p_2 content, taking the composer from the first argument to invoke.
 */
package app.productdetail.ui;

import D0.J_2;

import Y.i_2;

import a8.l_2;
import a8.p_2;

import app.screen.contract.ScreenState;

public final class ScreenContentLambda implements p_2 {
    public final p_2 $content;
    public final ScreenState.Content $state;
    public final l_2 $onDismiss;
    public final int $changed;

    public ScreenContentLambda(ScreenState.Content state, l_2 onDismiss, p_2 content, int changed) {
        this.$state = state;
        this.$onDismiss = onDismiss;
        this.$content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        i_2 composer = (i_2) p1;
        ((Integer) p2).intValue();
        // Only the lowest bit of $changed is forced on before J_2.g; a value that already has it,
        // such as 3, stays 3.
        int changedFlags = J_2.g(this.$changed | 1);
        CitySelectorScreen.CitySelector(this.$state, this.$onDismiss, this.$content, composer, changedFlags);
        return N7.p_2.a;
    }
}
