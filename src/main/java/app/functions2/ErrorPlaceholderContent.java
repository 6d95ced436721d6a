package app.functions2;

import D0.J_2;

import Y.i_2;

import a8.p_2;

/**
 * Holds the arguments for one ErrorPlaceholderScreen call so the screen can be run again later
 * with identical inputs.
 */
public final class ErrorPlaceholderContent implements p_2 {

    public final String message;

    public final Throwable error;

    public final a8.a_2 firstAction;

    public final a8.a_2 secondAction;

    public final int changed;

    public final int defaults;

    public ErrorPlaceholderContent(String message, Throwable error, a8.a_2 firstAction, a8.a_2 secondAction, int changed, int defaults) {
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
        i_2 composer = (i_2) o;
        ((Integer) o1).intValue();
        // The lowest bit of changed is always set before J_2.g runs, whatever flags were captured,
        // and the result is passed on in place of the raw value.
        int updatedChanged = J_2.g(this.changed | 1);
        ErrorPlaceholderScreenKt.ErrorPlaceholderScreen(this.message, this.error, this.firstAction, this.secondAction, composer, updatedChanged, this.defaults);
        return N7.p_2.a;
    }
}
