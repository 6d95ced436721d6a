/*
 * Forwards a click to owner.onAddEngravingLineClick with the id of the product currently held in
 * state and the id of the item's engraving.
 */
package app.cart9;

import app.cart6.CartListItem;

import app.cart6.CartProductCardActions;

import app.product5.ProductBase;

import kotlin.Unit;

import Y.l1_2;

import kotlin.jvm.functions.Function0;

public final class PositionAction implements Function0 {

    public final CartListItem.Product item;
    public final l1_2 state;
    public final CartProductCardActions owner;

    public PositionAction(CartProductCardActions cartProductCardActions, CartListItem.Product product, l1_2 cartLazy) {
        this.owner = cartProductCardActions;
        this.item = product;
        this.state = cartLazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // item.engraving has no null check here, so this action only works for products that carry
        // an engraving.
        owner.onAddEngravingLineClick.invoke(((ProductBase) state.getValue()).id, item.engraving.id);
        return Unit.INSTANCE;
    }
}
