/*
 * Adapts three composable calls to a two-argument function chosen by variant. Each branch casts
 * target and delegate to that call's parameter types, takes the first argument as i_2, ignores the
 * second and returns Unit.
 */
package app.favorites.state;

import D0.J_2;

import kotlin.Unit;

import Y.i_2;

import kotlin.jvm.functions.Function2;
import a8.l_2;

import app.callcenter4.CallCenterState;
import app.common.ui.OrderCardActions;
import app.common.ui.OrderCardPreviewKt;
import app.products.screen.FiltersAndCategoriesScreen;
import app.ui.state.SearchState;

import checkout.model.UpcomingOrder;

public final class TripleSwitchInvoker implements Function2 {
    public final Object delegate;
    public final int flags;
    public final int variant;
    public final Object target;

    public TripleSwitchInvoker(int flags, int i, Object target, Object delegate) {
        this.variant = i;
        this.target = target;
        this.delegate = delegate;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 renders AutoOrderSheet, 1 renders OrderCard, and any other value renders
        // FiltersAndCategories. A target or delegate of the wrong type for the chosen branch
        // throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                // Example: flags 4 becomes 5 after the OR with 1, and 5 is what reaches J_2.g;
                // every branch does the same.
                int $changed = J_2.g(this.flags | 1);
                 AutoOrderSheetKt.AutoOrderSheet((CallCenterState) this.target, (l_2) this.delegate, (i_2) obj, $changed);
                break;
            case 1:
                int $changed2 = J_2.g(this.flags | 1);
                 OrderCardPreviewKt.OrderCard((UpcomingOrder) this.target, (OrderCardActions) this.delegate, (i_2) obj, $changed2);
                break;
            default:
                int $changed3 = J_2.g(this.flags | 1);
                FiltersAndCategoriesScreen.FiltersAndCategories((SearchState.Empty) this.target, (l_2) this.delegate, (i_2) obj, $changed3);
                break;
        }
        return Unit.INSTANCE;
    }
}
