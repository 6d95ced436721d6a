/*
 * Dispatches on kind between two callees. AutoOrderScreen.showHints gets items as a List and
 * callback as a Function1. SelectItemBottomSheetKt.HandleSideEffects gets a SideEffectFlow and a
 * Function0, and is used for every kind other than 0.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.effects.SideEffectFlow;
import app.selectitem.SelectItemBottomSheetKt;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemsLambda implements Function2 {

    public final int kind;
    public final Object items;
    /**
     * Declared as the general kotlin Function because the two branches need different arities. The
     * constructor does not check that the arity matches kind, so a mismatch fails at the cast in
     * invoke.
     */
    public final Function callback;
    public final int flags;

    public ListItemsLambda(Object items, Function callback, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = kind;
        Composer listItemsLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (branch) {
            case 0:
                int flagsValue = D0.J_2.g(this.flags | 1);
                AutoOrderScreen.showHints((List) this.items, (Function1) this.callback, listItemsLambda, flagsValue);
                return Unit.INSTANCE;
            default:
                flagsValue = D0.J_2.g(this.flags | 1);
                SelectItemBottomSheetKt.HandleSideEffects((SideEffectFlow) this.items, (Function0) this.callback, listItemsLambda, flagsValue);
                return Unit.INSTANCE;
        }
    }
}
