/*
 * Captures the arguments for MapScreenKt.MapScreenContent. Each invoke() casts its first argument
 * to i_2, passes it on as the composer, and calls MapScreenContent with the stored host, state,
 * store and callback.
 */
package app.ui.render;

import app.core.AppContext;

import D0.J_2;

import Y.i_2;

import app.pickup2.PickupViewState;

import db.MapAnimations;

import a8.l_2;
import a8.p_2;

public final class ScreenRenderLambda implements p_2 {

    public final AppContext host;
    public final PickupViewState state;
    public final MapAnimations store;
    public final l_2 callback;
    public final int flags;

    public ScreenRenderLambda(AppContext host, PickupViewState state, MapAnimations store,
                              l_2 callback, int flags) {
        this.host = host;
        this.state = state;
        this.store = store;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        i_2 composer = (i_2) o;
        ((Integer) o2).intValue();
        // The second invoke() argument is unboxed but not used; a non-Integer there throws
        // ClassCastException. The low bit of flags is always set before J_2.g is called: flags 0
        // gives 1, and flags 6 gives 7.
        int g = J_2.g(this.flags | 1);
        MapScreenKt.MapScreenContent(host, state, store, callback, composer, g);
        return N7.p_2.a;
    }
}
