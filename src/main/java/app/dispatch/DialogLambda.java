/*
 * Captures all arguments of TitleSubtitleKt.showTitleRow except the Composer, and replays them
 * when invoked with a Composer and an Integer.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {

    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final S0.G_2 style;
    public final Function0 confirmAction;
    public final Function0 dismissAction;
    /**
     * flags gets bit 0 set before it is passed on, while flags2 is forwarded exactly as given.
     */
    public final int flags;
    public final int flags2;

    public DialogLambda(
            String title,
            String subtitle,
            boolean enabled,
            S0.G_2 style,
            Function0 confirmAction,
            Function0 dismissAction,
            int flags,
            int flags2
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.style = style;
        this.confirmAction = confirmAction;
        this.dismissAction = dismissAction;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer dialogLambda = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        // With flags 2 the value handed to D0.J_2.g is 3; with flags 3 it stays 3, so an odd
        // stored value is not changed by the OR.
        int flagsValue = D0.J_2.g(flags | 1);
        TitleSubtitleKt.showTitleRow(title, subtitle, enabled, style, confirmAction, dismissAction, dialogLambda, flagsValue, flags2);
        return Unit.INSTANCE;
    }
}
