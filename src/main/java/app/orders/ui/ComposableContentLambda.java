/*
 * Compose content function that calls one of two composables with values captured at construction.
 * classId 0 calls TitledActionBar with a String title, a Function0 and an a8.q_2. Any other value
 * calls VariantCard.renderVariant with a ProductVariantItem, a Function1 and an
 * androidx.compose.ui.e_2. In both cases the Composer comes from the first argument, and the
 * stored flags are forwarded.
 */
package app.orders.ui;

import kotlin.Function;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import D0.J_2;
import product.variant.ProductVariantItem;
import variant.VariantCard;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final Function callback;
    public final Object extra;
    public final Object target;
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;

    /**
     * Argument order differs from field order: i becomes changed, i2 becomes defaults and i3
     * becomes classId. The runtime types of target, callback and extra must match the casts in the
     * branch that classId selects, or invoke throws ClassCastException.
     */
    public ComposableContentLambda(
            Object target,
            Function callback,
            Object extra,
            int i,
            int i2,
            int i3) {
        this.classId = i3;
        this.target = target;
        this.callback = callback;
        this.extra = extra;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        int defaults;
        int classId = this.classId;
        // The first argument must be the Composer; the second is unboxed as an Integer and its
        // value is dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                // The low bit is ORed into the captured changed flags before they pass through
                // J_2.g, while defaults goes through as stored.
                changed = J_2.g(this.changed | 1);
                defaults = this.defaults;
                TitledActionBarKt.TitledActionBar(
                        (String) this.target,
                        (Function0) this.callback,
                        (a8.q_2) this.extra,
                        composer,
                        changed,
                        defaults);
                return Unit.INSTANCE;
            default:
                changed = J_2.g(this.changed | 1);
                defaults = this.defaults;
                VariantCard.renderVariant(
                        (ProductVariantItem) this.target,
                        (Function1) this.callback,
                        (androidx.compose.ui.e_2) this.extra,
                        composer,
                        changed,
                        defaults);
                return Unit.INSTANCE;
        }
    }
}
