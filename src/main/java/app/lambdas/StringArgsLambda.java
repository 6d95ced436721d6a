/*
 * Composable callback that calls ToolbarTitle with the captured text and the composer. It also
 * passes $changed$iv with its lowest bit set, run through FlagUtils.updateChangedFlags.
 */
package app.lambdas;

import compose.FlagUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StringArgsLambda implements Function2 {
    public final int $changed$iv;
    public final String $text;

    public StringArgsLambda(String text, int changed) {
        this.$text = text;
        this.$changed$iv = changed;
    }

    @Override
    public final Object invoke(Object composer, Object int_1) {
        ((Integer) int_1).intValue();
        // The int argument is unboxed before this call, but its value is never used.
        ToolbarTitleKt.ToolbarTitle(this.$text, (Composer) composer, FlagUtils.updateChangedFlags(this.$changed$iv | 1));
        return Unit.INSTANCE;
    }
}
