/*
 * A no-argument callback that reports a delete click on one cart product. On each run it reads the
 * current product id from state and the engraving id, or null when the item has none. It calls
 * owner.onDeleteClick with those two and the stored delivery type.
 */
package app.cart9;

import app.cart3.DeliveryType2;

import app.cart6.CartListItem;

import app.cart6.CartProductCardActions;

import app.cart6.Engraving;

import app.product5.ProductBase;

import a8.q_2;

import kotlin.Unit;

import Y.l1_2;

import kotlin.jvm.functions.Function0;

public final class HeightAction implements Function0 {

    public final DeliveryType2 modifier;
    public final CartListItem.Product item;
    public final l1_2 state;
    public final CartProductCardActions owner;

    public HeightAction(l1_2 cartLazy, DeliveryType2 deliveryType2, CartListItem.Product product, CartProductCardActions cartProductCardActions) {
        this.owner = cartProductCardActions;
        this.modifier = deliveryType2;
        this.item = product;
        this.state = cartLazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // onDeleteClick takes the delivery type second and the engraving id third, unlike
        // onCrossClick and onRollbackClick, so the argument order here must stay as written.
        q_2<Integer, DeliveryType2, Integer, Unit> function3 = owner.onDeleteClick;
        // Read at call time, so the id follows whatever product state holds when the click
        // happens.
        Integer num = ((ProductBase) state.getValue()).id;
        Engraving engraving = item.engraving;
        Integer num2 = engraving != null ? Integer.valueOf(engraving.id) : null;
        function3.f(num, modifier, num2);
        return Unit.INSTANCE;
    }
}
