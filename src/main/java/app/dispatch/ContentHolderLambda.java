/*
 * Serves two call sites with one class. Kind 0 casts content to Informer and calls
 * AutoOrderScreen.showTitle; any other kind casts it to LoginState and calls
 * AuthorizationLayoutKt.AuthorizationLayout. In both branches the callback, the Composer and the
 * flags with bit 0 set are passed along.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.cart3.Informer;
import app.feature.emailsignin.AuthorizationLayoutKt;
import app.login.state.LoginState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentHolderLambda implements Function2 {

    public final int kind;
    public final Object content;
    public final Function1 callback;
    public final int flags;

    /**
     * Parameter order differs from field order: content comes first and kind last, so a call like
     * (informer, cb, 4, 0) picks the showTitle branch.
     */
    public ContentHolderLambda(Object informer, Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.content = informer;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = kind;
        Composer contentHolderLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (branch) {
            case 0: {
                int flagsValue = D0.J_2.g(this.flags | 1);
                AutoOrderScreen.showTitle((Informer) this.content, callback, contentHolderLambda, flagsValue);
                return Unit.INSTANCE;
            }
            default:
                int flagsValue  = D0.J_2.g(this.flags | 1);
                AuthorizationLayoutKt.AuthorizationLayout((LoginState) this.content, callback, contentHolderLambda, flagsValue);
                return Unit.INSTANCE;
        }
    }
}
