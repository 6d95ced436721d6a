/*
 * Recomposes one of two screens from a ViewState and a one-argument callback, picked by kind. The
 * target is declared as ViewState and cast to the concrete state type for that kind, so a
 * mismatched pair throws ClassCastException only when Compose invokes it.
 */
package ui.login;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.login4.LoginState;

import mvi.ViewState;

import app.products.viewmodel.ProductsFragmentKtKt;

import recompose.FlagUtils;

import app.ui.state.SearchState;

public final class ComposeActionWrapper implements Function2 {

    public final int kind;
    public final ViewState target;
    public final Function1 callback;
    public final int flags;

    /**
     * Takes kind last, after flags; both are ints, so their order has to be kept at each call
     * site.
     */
    public ComposeActionWrapper(ViewState target, Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                int updatedFlags = FlagUtils.updateChangedFlags(this.flags | 1);
                // Kind 0 needs a LoginState target for the authorization layout.
                LoginScreenKtKt.authorizationLayout((LoginState) this.target, this.callback, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                int updatedFlags2 = FlagUtils.updateChangedFlags(this.flags | 1);
                // Any other kind needs a SearchState target for the products content.
                ProductsFragmentKtKt.productsContent((SearchState) this.target, this.callback, composer, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
