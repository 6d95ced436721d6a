/*
 * Passes a stored object and a Function1 to one of two functions chosen by kind. Kind 0 casts
 * items to a List for AutoOrderScreen.showDateSlots; other kinds cast it to a SideEffectFlow for
 * CatalogScreenKt.HandleSideEffects.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.catalog.CatalogScreenKt;
import app.effects.SideEffectFlow;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {

    public final int kind;
    /**
     * Typed as Object because its real type depends on kind. The cast happens only at invoke, so a
     * wrong pairing fails there with a ClassCastException.
     */
    public final Object items;
    public final Function1 callback;
    public final int flags;

    public ListContentLambda(Object items, Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = kind;
        Composer listContentLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (branch) {
            case 0:
                // With flags 8, the value passed to D0.J_2.g is 9.
                int flagsValue = D0.J_2.g(this.flags | 1);
                AutoOrderScreen.showDateSlots((List) this.items, callback, listContentLambda, flagsValue);
                return Unit.INSTANCE;
            default:
                flagsValue = D0.J_2.g(this.flags | 1);
                CatalogScreenKt.HandleSideEffects((SideEffectFlow) this.items, callback, listContentLambda, flagsValue);
                return Unit.INSTANCE;
        }
    }
}
