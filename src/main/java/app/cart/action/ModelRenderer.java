/*
 * Recomposes the cart screen with the view state, list state and action callback captured at
 * creation. It acts as a Compose restart function that takes a Composer and an integer it unboxes
 * but ignores.
 */
package app.cart.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.cart10.CartViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.CartListState;

public final class ModelRenderer implements Function2 {
    public final CartViewState state;
    public final CartListState listState;
    public final Function1 onAction;
    /**
     * The change flags from the original composable call, kept so that a re-run can pass them on
     * again.
     */
    public final int changed;

    public ModelRenderer(CartViewState cartViewState, CartListState cartListState, Function1 function1, int i) {
        this.state = cartViewState;
        this.listState = cartListState;
        this.onAction = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set and are passed through updateChangedFlags
        // before CartScreen receives them.
        int g = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CartViewState cartViewState = this.state;
        CartListState cartListState = this.listState;
        CartFragmentKt.CartScreen(cartViewState, cartListState, this.onAction, composer, g);
        return Unit.INSTANCE;
    }
}
