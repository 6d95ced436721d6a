/*
 * Adapts LoginScreenKt.LoginScreen to a two-argument Compose content lambda. It captures the
 * state, event callback, inner content and change flags, so the screen can be re-invoked with only
 * a Composer.
 */
package app.feature.state;

import androidx.compose.runtime.Composer;

import app.login4.LoginState;

import flags.FlagUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class StateContentWrapper implements Function2 {
    public final LoginState.Content action;
    public final Function1 onEvent;
    public final Function3 content;
    public final int changedFlags;

    public StateContentWrapper(LoginState.Content action, Function1 onEvent, Function3 content,
                               int changedFlags) {
        this.action = action;
        this.onEvent = onEvent;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object changedBoxed) {
        // The second argument must be an Integer, since it is cast and unboxed. The flags passed
        // on come from the stored changedFlags with bit 0 forced on, e.g. 6 becomes 7 before
        // FlagUtils.updateChangedFlags.
        Composer composer = (Composer) o;
        ((Integer) changedBoxed).intValue();
        int changed = FlagUtils.updateChangedFlags(changedFlags | 1);
        LoginScreenKt.LoginScreen(action, onEvent, content, composer, changed);
        return Unit.INSTANCE;
    }
}
