/*
 * Dispatches on kind between two functions that take the two stored objects. Kind 0 reads first
 * and second as Strings for AutoOrderScreen.showAddress. Other kinds read them as an InfoViewState
 * and a Function1 for InfoBottomSheetKt.content.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.info.InfoBottomSheetKt;
import feature.info.model.InfoViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Order is flags, kind, then the two objects. For kind 0 both objects must be Strings or null,
     * or the cast in invoke throws.
     */
    public TextFieldLambda(int flags, int kind, Object receiver, Object text) {
        this.kind = kind;
        this.first = receiver;
        this.second = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = kind;
        Composer textFieldLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (branch) {
            case 0:
                int flagsValue = D0.J_2.g(this.flags | 1);
                AutoOrderScreen.showAddress((String) this.first, (String) this.second, textFieldLambda, flagsValue);
                return Unit.INSTANCE;
            default:
                flagsValue = D0.J_2.g(this.flags | 1);
                InfoBottomSheetKt.content((InfoViewState) this.first, (Function1) this.second, textFieldLambda, flagsValue);
                return Unit.INSTANCE;
        }
    }
}
