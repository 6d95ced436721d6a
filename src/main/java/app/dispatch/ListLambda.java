/*
 * Routes one invoke to one of four functions by kind, and each reads list and callback as
 * different types. Kind 0 feeds AutoOrderScreen.showPaymentSection an OrderSchedule.PeriodWeek and
 * a Function1. Kind 1 feeds PaymentTypeBottomSheetKt.HandleSideEffects a SideEffectFlow and a
 * Function0. Kind 2 feeds PaymentSystemsBlock.showPaymentSystems a List and an r0.J_2. Any other
 * kind feeds CatalogMainToolbarKt.CatalogMainToolbar a TopBarSlot.ScrollSlot and a Function1.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.autoorder.state.OrderSchedule;
import app.catalog.toolbar.CatalogMainToolbarKt;
import app.effects.SideEffectFlow;
import app.order.sheet.PaymentSystemsBlock;
import app.topbar.TopBarSlot;
import app.tallaren.PaymentTypeBottomSheetKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {

    public final int kind;
    public final Object list;
    /**
     * Typed as Object because kind 2 casts it to r0.J_2, while the other kinds cast it to kotlin
     * function interfaces.
     */
    public final Object callback;
    public final int flags;

    /**
     * Order is flags, kind, list, callback. A kind of 5 or -1 falls to the CatalogMainToolbar
     * branch.
     */
    public ListLambda(int flags, int kind, Object weekDays, Object payGuide) {
        this.kind = kind;
        this.list = weekDays;
        this.callback = payGuide;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = kind;
        Composer listLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (branch) {
            case 0: {
                int flagsValue = D0.J_2.g(this.flags | 1);
                AutoOrderScreen.showPaymentSection((OrderSchedule.PeriodWeek) this.list, (Function1) this.callback, listLambda, flagsValue);
                return Unit.INSTANCE;
            }
            case 1: {
                int flagsValue = D0.J_2.g(this.flags | 1);
                PaymentTypeBottomSheetKt.HandleSideEffects((SideEffectFlow) this.list, (Function0) this.callback, listLambda, flagsValue);
                return Unit.INSTANCE;
            }
            case 2: {
                int flagsValue = D0.J_2.g(this.flags | 1);
                PaymentSystemsBlock.showPaymentSystems((List) this.list, (r0.J_2) this.callback, listLambda, flagsValue);
                return Unit.INSTANCE;
            }
            default: {
                int flagsValue = D0.J_2.g(this.flags | 1);
                CatalogMainToolbarKt.CatalogMainToolbar((TopBarSlot.ScrollSlot) this.list, (Function1) this.callback, listLambda, flagsValue);
                return Unit.INSTANCE;
            }
        }
    }
}
