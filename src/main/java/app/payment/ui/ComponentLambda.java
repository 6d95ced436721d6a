/*
 * Restartable composable lambda for three composables. The mode picks whether invoke calls again
 * the payment type screen, a badge or a bottom sheet. Each gets the two captured arguments, the
 * runtime's Composer and the stored change flags ORed with 1 and passed through
 * FlagUtils.updateChangedFlags.
 */
package app.payment.ui;

import app.select.sheet.SelectItemState;

import app.ui.bottomsheet.BottomSheetContent;

import app.ui.compose2.BadgeKt;

import composeutil.FlagUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import payment2.PaymentState;

import androidx.compose.runtime.Composer;

public final class ComponentLambda implements Function2 {
    public final int mode;

    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The first int is the change flags and the second is the mode, the reverse of field order.
     */
    public ComponentLambda(int i, int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                PaymentTypeScreenKt.PaymentTypeScreen((PaymentState.Content) this.first, (Function1) this.second, composer, FlagUtils.updateChangedFlags(this.changed | 1));

                return Unit.INSTANCE;

            case 1:
                BadgeKt.Badge((String) this.first, (Integer) this.second, composer, FlagUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;

            // Every mode other than 0 or 1 shows the bottom sheet. In that case first and second
            // must be a SelectItemState and a Function1, or the casts throw ClassCastException.
            default:
                BottomSheetContent.showBottomSheet((SelectItemState) this.first, (Function1) this.second, composer, FlagUtils.updateChangedFlags(this.changed | 1));

                return Unit.INSTANCE;

        }
    }
}
