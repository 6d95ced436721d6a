/*
 * Routes one invoke with a Composer and an Integer to one of three functions by kind, and casts
 * the stored target and callback to the types each one expects. The callback field is typed as the
 * general kotlin Function, so the same slot can hold a Function1 for kind 0 and the default
 * branch, and a Function0 for kind 1.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.autoorder.state.ChangeStatusButtonState;
import app.imageviewer.GalvaVanState;
import petshop.ui.common.ClickableImageKt;
import galvavan.GalvaVanScreenContentKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {

    public final int kind;
    public final Object target;
    public final Function callback;
    public final int flags;

    /**
     * target and callback must match the kind chosen here. Kind 0 needs a ChangeStatusButtonState
     * with a Function1, and kind 1 needs a String with a Function0. A mismatch only shows up at
     * invoke, as a ClassCastException.
     */
    public DispatchLambda(Object target, Function callback, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = kind;
        Composer dispatch = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (branch) {
            case 0:
                int flagsValue = D0.J_2.g(this.flags | 1);
                AutoOrderScreen.showOrderTypeSwitch((ChangeStatusButtonState) this.target, (Function1) this.callback, dispatch, flagsValue);
                return Unit.INSTANCE;
            case 1:
                flagsValue = D0.J_2.g(this.flags | 1);
                ClickableImageKt.ClickableImage((String) this.target, (Function0) this.callback, dispatch, flagsValue);
                return Unit.INSTANCE;
            // Every kind other than 0 or 1 expects an GalvaVanState and a Function1.
            default:
                flagsValue = D0.J_2.g(this.flags | 1);
                GalvaVanScreenContentKt.GalvaVanScreenContent((GalvaVanState) this.target, (Function1) this.callback, dispatch, flagsValue);
                return Unit.INSTANCE;
        }
    }
}
