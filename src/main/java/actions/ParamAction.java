/*
 * Compose restart block that calls one of two composables again with the arguments it captured.
 * Kind 0 renders the email sign-in content again from a LoginState.ContentState and a Function1,
 * and any other kind renders a favorite product card again from a FavoriteProductItem and
 * ProductCallbacks. The composer comes from the call, and the flags argument is unboxed but its
 * value is not used.
 */
package actions;

import androidx.compose.runtime.Composer;

import favorites2.FavoriteProductItem;

import app.adapters.FavoriteProductCard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import app.login.state.LoginState;

import productstate.ProductCallbacks;

import recompose.FlagUtils;

public final class ParamAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function3 block;
    /**
     * Flags word that goes to FlagUtils.updateChangedFlags with its lowest bit set on every
     * invoke.
     */
    public final int index;

    public ParamAction(Object first, Object second, Function3 block, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.block = block;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        Composer comp = (Composer) composer;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0: {
                // Setting the lowest bit first turns an index of 6, for example, into 7 before the
                // update.
                int updatedFlags = FlagUtils.updateChangedFlags(this.index | 1);
                EmailSignInScreenContentKt.EmailSignInScreenContent((LoginState.ContentState) this.first, (Function1) this.second, this.block, comp, updatedFlags);
                break;
            }
            default: {
                int updatedFlags = FlagUtils.updateChangedFlags(this.index | 1);
                FavoriteProductCard.renderFavoriteProductItem((FavoriteProductItem) this.first, (ProductCallbacks) this.second, this.block, comp, updatedFlags);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
