/*
 * A no-argument callback that reports a cross click on one cart product. When run, it reads the
 * current product from state and takes the engraving id if the item has an engraving. It passes
 * both, with the stored delivery type, to owner.onCrossClick.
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

public final class FocusAction implements Function0 {

    public final DeliveryType2 modifier;
    public final l1_2 state;
    public final CartListItem.Product item;
    public final CartProductCardActions owner;

    public FocusAction(l1_2 cartLazy, DeliveryType2 deliveryType2, CartListItem.Product product, CartProductCardActions cartProductCardActions) {
        this.owner = cartProductCardActions;
        this.item = product;
        this.modifier = deliveryType2;
        this.state = cartLazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        q_2<Integer, Integer, DeliveryType2, Unit> function3 = owner.onCrossClick;
        // state is read when the callback runs, not when it is built, so the id is that of the
        // product held at click time; the value must be a ProductBase or the cast throws.
        Integer num = ((ProductBase) state.getValue()).id;
        // An item without an engraving sends null as the second argument instead of an id.
        Engraving engraving = item.engraving;
        function3.f(num, engraving != null ? Integer.valueOf(engraving.id) : null, modifier);
        return Unit.INSTANCE;
    }
}
