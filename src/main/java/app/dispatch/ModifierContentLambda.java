/*
 * Wraps two calls that also take a Modifier and a second int. The DropDownFrequencyState
 * constructor fixes kind 0, which leads invoke to FrequencyDropDownContent.FrequencyDropDown. The
 * String constructor fixes kind 1, which leads to ReceiptKt.ReceiptLabel. Because each constructor
 * sets kind together with matching content types, kind and content always agree.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.receipt.ReceiptKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {

    public final int kind;
    public final Object content;
    /**
     * Holds the Function1 for kind 0 or the S0.G_2 value for kind 1, so invoke casts it
     * differently in each branch.
     */
    public final Object callback;
    public final Modifier modifier;
    public final int changed;
    public final int changed2;

    public ModifierContentLambda(DropDownFrequencyState receiverDay, Function1 dayindex, Modifier modifier, int changed, int changed2) {
        this.kind = 0;
        this.content = receiverDay;
        this.callback = dayindex;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ModifierContentLambda(String text, Modifier modifier, S0.G_2 style, int changed, int changed2) {
        this.kind = 1;
        this.content = text;
        this.modifier = modifier;
        this.callback = style;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer modifierContentLambda = (Composer) composer;
                int changedValue = ((Integer) changed).intValue();
                // Inside invoke, the parameter named changed hides the field, so this.changed is
                // needed to reach the stored int. With this.changed set to 4 the value passed on
                // is 5, while changed2 is forwarded without the OR.
                int flagsValue = D0.J_2.g(this.changed | 1);
                FrequencyDropDownContent.FrequencyDropDown((DropDownFrequencyState) content, (Function1) callback, modifier, modifierContentLambda, flagsValue, changed2);
                return Unit.INSTANCE;
            }
            default: {
                Composer modifierContentLambda2 = (Composer) composer;
                int changedValue2 = ((Integer) changed).intValue();
                int flagsValue = D0.J_2.g(this.changed | 1);
                ReceiptKt.ReceiptLabel((String) content, modifier, (S0.G_2) callback, modifierContentLambda2, flagsValue, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
