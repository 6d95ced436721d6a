/*
 * A Compose restart function for the delivery content. It calls Content again with the captured
 * delivery type, click callback, modifier and defaults mask, and it ignores its integer argument.
 */
package app.cart.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.cart3.DeliveryType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final DeliveryType2 deliveryType;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    /**
     * The defaults mask from the first call is passed back unchanged, so the re-run fills the same
     * parameters with defaults as before.
     */
    public final int defaults;

    public ContentRenderer(DeliveryType2 deliveryType2, Function0 function0, Modifier modifier, int i, int i2) {
        this.deliveryType = deliveryType2;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The change flags get their lowest bit set and go through updateChangedFlags; the
        // defaults are passed through untouched.
        DeliveryContentKt.Content(this.deliveryType, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
