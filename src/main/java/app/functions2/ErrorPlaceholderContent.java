package app.functions2;

import composeutil.FlagUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for one ErrorPlaceholderScreen call so the screen can be run again later
 * with identical inputs.
 */
public final class ErrorPlaceholderContent implements Function2 {

    public final String message;

    public final Throwable error;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final int changed;

    public final int defaults;

    public ErrorPlaceholderContent(String message, Throwable error, Function0 firstAction, Function0 secondAction, int changed, int defaults) {
        this.message = message;
        this.error = error;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument is unboxed and then ignored, so only the captured changed and
        // defaults flags reach the screen.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The lowest bit of changed is always set before updateChangedFlags runs, whatever flags were captured,
        // and the result is passed on in place of the raw value.
        int updatedChanged = FlagUtils.updateChangedFlags(this.changed | 1);
        ErrorPlaceholderScreenKt.ErrorPlaceholderScreen(this.message, this.error, this.firstAction, this.secondAction, composer, updatedChanged, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
