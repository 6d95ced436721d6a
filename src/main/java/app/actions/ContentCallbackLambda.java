/*
 * Composable content callback that calls CodeConfirmationScreenContent again with the captured
 * state, action callback and code-change callback, using the composer it is given. Each call sets
 * the lowest bit of $changed$iv and passes the result through FlagUtils.updateChangedFlags.
 */
package app.actions;

import compose.FlagUtils;

import androidx.compose.runtime.Composer;

import app.auth.state.CodeConfirmationViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ContentCallbackLambda implements Function2 {
    public final CodeConfirmationViewState $state;
    public final Function1 $onAction;
    public final Function3 $onChangeCode;
    public final int $changed$iv;

    public ContentCallbackLambda(CodeConfirmationViewState state, Function1 onAction, Function3 onChangeCode, int changed) {
        this.$state = state;
        this.$onAction = onAction;
        this.$onChangeCode = onChangeCode;
        this.$changed$iv = changed;
    }

    @Override
    public final Object invoke(Object composer, Object int_1) {
        ((Integer) int_1).intValue();
        // The int argument is unboxed only as an Integer cast, so any other type throws; its value
        // is never used.
        CodeConfirmationScreenContentKt.CodeConfirmationScreenContent(
                this.$state,
                this.$onAction,
                this.$onChangeCode,
                (Composer) composer,
                FlagUtils.updateChangedFlags(this.$changed$iv | 1));
        return Unit.INSTANCE;
    }
}
