/*
 * A Compose restart function for the cart quantity controls. It calls CartQuantityControls again
 * with the quantity, optional maximum, enabled and selected flags, delivery type, delivery and
 * modifier captured at creation. The Composer comes from the first argument, and the integer
 * argument is unboxed and ignored.
 */
package app.cart.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.cart3.DeliveryType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtendedRenderer implements Function2 {
    public final int quantity;
    /**
     * Kept as a nullable Integer and passed on as it is, so a null maximum reaches
     * CartQuantityControls unchanged.
     */
    public final Integer maxQuantity;
    public final boolean enabled;
    public final DeliveryType2 deliveryType;
    public final Delivery delivery;
    public final Modifier modifier;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    public ExtendedRenderer(int i, Integer num, boolean z, DeliveryType2 deliveryType2, Delivery delivery, Modifier modifier, boolean z2, int i2, int i3) {
        this.quantity = i;
        this.maxQuantity = num;
        this.enabled = z;
        this.deliveryType = deliveryType2;
        this.delivery = delivery;
        this.modifier = modifier;
        this.selected = z2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set and go through updateChangedFlags; the
        // defaults mask is passed back unchanged as the last argument.
        int g = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean z = this.selected;
        // The argument order must match CartQuantityControls: the selected flag comes after the
        // modifier, then the Composer, the updated flags and the defaults.
        CartActionsKt.CartQuantityControls(this.quantity, this.maxQuantity, this.enabled, this.deliveryType, this.delivery, this.modifier, z, composer, g, this.defaults);
        return Unit.INSTANCE;
    }
}
