/*
 * Captures the arguments of one CartProductKt.CartProduct call so it can be run again with a given
 * Composer. invoke unboxes and ignores its Integer argument, so a null one throws. It then calls
 * CartProduct with the stored product, delivery type, actions and modifier, the Composer it was
 * passed, and the two int values. The fields are final, so every run repeats the same inputs.
 */
package app.cart9;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.cart3.DeliveryType2;

import app.cart6.CartListItem;

import app.cart6.CartProductCardActions;

import D0.J_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {

    public final int changed;
    public final int flags;
    public final CartListItem.Product item;
    public final CartProductCardActions owner;
    public final DeliveryType2 scope;
    public final Modifier modifier;

    public ContentWrapper(CartListItem.Product product, DeliveryType2 deliveryType2, CartProductCardActions cartProductCardActions, Modifier modifier, int i, int i2) {
        this.item = product;
        this.scope = deliveryType2;
        this.owner = cartProductCardActions;
        this.modifier = modifier;
        this.changed = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is set on the stored changed value, and the result goes through J_2.g before it is
        // passed as CartProduct's changed argument; flags goes in as given.
        int updateChanged = J_2.g(changed | 1);
        CartProductKt.CartProduct(item, scope, owner, modifier, composer, updateChanged, flags);
        return Unit.INSTANCE;
    }
}
