/*
 * Chooses between two functions that take a single item, by kind. Kind 0 treats item as a
 * ReceiptInfo for AutoOrderScreen.showOrderButton; any other kind treats it as a SearchBarState
 * for ToolbarContentKt.ToolbarContent. Both receive the Composer and the stored flags with bit 0
 * set.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.cart3.ReceiptInfo;
import app.topbar.SearchBarState;
import app.feature.emailsignin.ToolbarContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {

    public final int kind;
    public final Object item;
    public final int flags;

    /**
     * Arguments arrive as flags, kind, item, so new ItemLambda(0, 1, state) stores flags 0 and
     * routes to ToolbarContent.
     */
    public ItemLambda(int flags, int kind, Object checkoutModel) {
        this.kind = kind;
        this.item = checkoutModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = kind;
        Composer itemLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (branch) {
            case 0:
                int flagsValue = D0.J_2.g(this.flags | 1);
                AutoOrderScreen.showOrderButton((ReceiptInfo) this.item, itemLambda, flagsValue);
                return Unit.INSTANCE;
            default:
                flagsValue = D0.J_2.g(this.flags | 1);
                ToolbarContentKt.ToolbarContent((SearchBarState) this.item, itemLambda, flagsValue);
                return Unit.INSTANCE;
        }
    }
}
