/*
 * Holds a PaymentState, a Function1 and an int, and on invoke passes all three with the given
 * Composer to AutoOrderScreen.showDeliveryOption, then returns Unit.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.autoorder.state.PaymentState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {

    public final PaymentState item;
    public final Function1 onClick;
    public final int flags;

    public ActionButtonLambda(PaymentState item, Function1 receiptKt, int flags) {
        this.item = item;
        this.onClick = receiptKt;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer actionButtonLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        // Bit 0 is set before the value reaches D0.J_2.g, so a stored flags of 6 goes in as 7, and
        // 7 stays 7.
        int flagsValue = D0.J_2.g(flags | 1);
        AutoOrderScreen.showDeliveryOption(item, onClick, actionButtonLambda, flagsValue);
        return Unit.INSTANCE;
    }
}
