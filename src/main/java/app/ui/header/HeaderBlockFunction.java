/*
 * Stores an AppContext, an ExceptionsState and an event callback. On invoke, it calls
 * ExceptionsScreen with them, the given Composer and a reworked changed mask.
 */
package app.ui.header;

import composeutil.FlagUtils;

import foundation.AppContext;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link ExceptionsScreenKt#ExceptionsScreen} with the same arguments on recomposition.
 */
public final class HeaderBlockFunction implements Function2 {
    public final AppContext appContext;
    public final exceptions.ExceptionsState state;
    /**
     * Handed to ExceptionsScreen as is; this class never calls it itself.
     */
    public final Function1 onEvent;
    public final int changed;

    public HeaderBlockFunction(AppContext appContext, exceptions.ExceptionsState state, Function1 onEvent,
                               int changed) {
        this.appContext = appContext;
        this.state = state;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // A stored 16 is sent on as updateChangedFlags(17); with no defaults mask, flags is the
        // final argument.
        int flags = FlagUtils.updateChangedFlags(changed | 1);
        ExceptionsScreenKt.ExceptionsScreen(appContext, state, onEvent, composer, flags);
        return core.Unit.INSTANCE;
    }
}
