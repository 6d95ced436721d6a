/*
 * Calls one of two functions that take only an int and the Composer: kind 0 gives
 * IconPlaceholderKt.showPlaceholderIcon, and any other kind gives ScreenPaddingKt.ScreenBox.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import app.screen.layout.ScreenPaddingKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {

    public final int kind;
    public final int flags;

    /**
     * flags comes before kind here, while the fields are assigned the other way round. new
     * ToggleLambda(2, 0) means flags 2 and the placeholder icon, which receives 3.
     */
    public ToggleLambda(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = kind;
        Composer toggleLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (branch) {
            case 0:
                IconPlaceholderKt.showPlaceholderIcon(D0.J_2.g(this.flags | 1), toggleLambda);
                return Unit.INSTANCE;
            default:
                ScreenPaddingKt.ScreenBox(D0.J_2.g(this.flags | 1), toggleLambda);
                return Unit.INSTANCE;
        }
    }
}
