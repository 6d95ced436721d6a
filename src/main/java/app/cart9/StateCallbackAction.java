/*
 * Reports a product click. On each run it reads the product from state and passes its id and
 * brandName to owner.onProductClick.
 */
package app.cart9;

import app.cart6.CartProductCardActions;

import app.product5.ProductBase;

import kotlin.Unit;

import Y.l1_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class StateCallbackAction implements Function0 {

    public final l1_2 state;
    public final CartProductCardActions owner;

    public StateCallbackAction(CartProductCardActions cartProductCardActions, l1_2 cartLazy) {
        this.owner = cartProductCardActions;
        this.state = cartLazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function2<Integer, String, Unit> function2 = owner.onProductClick;
        l1_2 state = this.state;
        // state is read twice at call time, and each read is cast to ProductBase, so a value of
        // another type throws ClassCastException.
        function2.invoke(((ProductBase) state.getValue()).id, ((ProductBase) state.getValue()).brandName);
        return Unit.INSTANCE;
    }
}
