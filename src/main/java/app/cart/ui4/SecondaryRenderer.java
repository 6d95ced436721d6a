/*
 * A Compose restart function that calls SecondaryContent again with the captured modifier and
 * defaults mask, taking the Composer from its first argument and ignoring the integer.
 */
package app.cart.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecondaryRenderer implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SecondaryRenderer(Modifier modifier, int i, int i2) {
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the change flags are adjusted, by setting their lowest bit and passing them through
        // updateChangedFlags; the modifier and defaults are reused as stored.
        DeliveryContentKt.SecondaryContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
