package app.product4;

import D0.J_2;

import I.O_2;

import Y.i_2;

import app.productdetail.state.ProductScreenState;

public final class ScreenCallback implements a8.p_2 {

    public final O_2 pagerState;

    public final ProductScreenState state;

    public final a8.l_2 onEvent;

    public final int changed;

    public ScreenCallback(O_2 pagerState, ProductScreenState state, a8.l_2 onEvent, int changed) {
        this.pagerState = pagerState;
        this.state = state;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        i_2 composer = (i_2) o;
        ((Integer) o1).intValue();
        // Sets bit 0 of the captured flags before J_2.g runs, and passes the result to
        // productContent instead of the raw value.
        int updatedChanged = J_2.g(this.changed | 1);
        ProductScreenKtKt.productContent(this.pagerState, this.state, this.onEvent, composer, updatedChanged);
        return N7.p_2.a;
    }
}
