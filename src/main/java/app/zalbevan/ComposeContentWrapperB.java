/*
 * Wraps one of two Compose screens as a two-argument content lambda: kind 0 renders
 * EdgeToEdgeContent with a ConfigOverride.EdgeToEdgeToggle, and any other kind renders
 * ShowExceptionsSheet with a CartExceptionsViewState.
 */
package app.zalbevan;

import flags.FlagUtils;

import androidx.compose.runtime.Composer;

import app.cart.exceptions.CartExceptionsBottomSheetKt;

import app.cart7.CartExceptionsViewState;

import app.config.ConfigOverride;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeContentWrapperB implements Function2 {
    public final int kind;
    public final Object target;
    public final Function1 content;
    public final int changedFlags;

    /**
     * Parameter order is target, content, changedFlags, kind, which differs from the field order.
     */
    public ComposeContentWrapperB(Object target, Function1 content, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object changedBoxed) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) changedBoxed).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 of the stored flags is set before FlagUtils.updateChangedFlags, e.g. 2
                // becomes 3. The incoming second argument does not change this value.
                int changed = FlagUtils.updateChangedFlags(changedFlags | 1);
                EdgeToEdgeScreenKt.EdgeToEdgeContent(
                        (ConfigOverride.EdgeToEdgeToggle) target,
                        content,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            // Any kind other than 0 falls here, so target must be a CartExceptionsViewState for
            // every such kind.
            default: {
                int changed = FlagUtils.updateChangedFlags(changedFlags | 1);
                CartExceptionsBottomSheetKt.ShowExceptionsSheet(
                        (CartExceptionsViewState) target,
                        content,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
        }
    }
}
