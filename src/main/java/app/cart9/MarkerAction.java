/*
 * A one-argument callback that forwards an engraving line index to
 * owner.afterEngravingLineFocusRemove, together with the current product id from state and the
 * item's engraving id.
 */
package app.cart9;

import app.cart6.CartListItem;

import app.cart6.CartProductCardActions;

import app.product5.ProductBase;

import kotlin.Unit;

import Y.l1_2;

import kotlin.jvm.functions.Function1;

public final class MarkerAction implements Function1 {

    public final CartListItem.Product item;
    public final l1_2 state;
    public final CartProductCardActions owner;

    public MarkerAction(CartProductCardActions cartProductCardActions, CartListItem.Product product, l1_2 cartLazy) {
        this.owner = cartProductCardActions;
        this.item = product;
        this.state = cartLazy;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer index = (Integer) obj;
        // The unboxed value is discarded, but a null argument throws NullPointerException here
        // before the callback runs.
        index.intValue();
        // item.engraving is read without a null check, so this action requires a product that has
        // an engraving.
        owner.afterEngravingLineFocusRemove.f(((ProductBase) state.getValue()).id, item.engraving.id, index);
        return Unit.INSTANCE;
    }
}
