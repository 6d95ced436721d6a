/*
 * Calls editAddressContent with the four values captured at construction. invoke passes its first
 * argument through as an i_2, unboxes the second only to require that it is an Integer, and always
 * returns N7.p_2.a.
 */
package app.ui.editaddress;

import app.context.AppContext;

import D0.J_2;

import Y.i_2;

import a8.l_2;
import a8.p_2;

import app.address.EditAddressViewState;

import db.MapAnimations;

public final class ScreenStateInvoker implements p_2 {
    public final AppContext context;
    public final EditAddressViewState repository;
    public final MapAnimations navigator;
    public final l_2 callback;
    public final int mode;

    public ScreenStateInvoker(
            AppContext appContext,
            EditAddressViewState editAddressViewState,
            MapAnimations mapAnimations,
            l_2 function1,
            int i) {
        this.context = appContext;
        this.repository = editAddressViewState;
        this.navigator = mapAnimations;
        this.callback = function1;
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        ((Integer) obj2).intValue();
        // The stored mode has its lowest bit set before J_2.g is applied, so 4 becomes 5 and 5
        // stays 5.
        int mode = J_2.g(this.mode | 1);

        EditAddressContentKt.editAddressContent(
                context,
                repository,
                navigator,
                callback,
                composer,
                mode);
        return N7.p_2.a;
    }
}
