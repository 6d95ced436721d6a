/*
 * Wraps one of two Compose screens as a two-argument content lambda. kind 0 calls
 * FirebaseTokenScreen.FirebaseTokenContent with a ConfigOverride.TokenOverride, and every other
 * kind calls ItemCountScreen.Content with an ItemCountState.
 */
package app.zalbevan;

import flags.FlagUtils;

import androidx.compose.runtime.Composer;

import app.config.ConfigOverride;

import app.ui.gradient.ItemCountScreen;

import itemcount.ItemCountState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapperC implements Function2 {
    public final int kind;
    public final Object target;
    public final Function1 content;
    public final int changedFlags;

    /**
     * Parameter order is target, content, changedFlags, kind, which differs from the field order.
     */
    public ComposeContentWrapperC(Object target, Function1 content, int changedFlags, int kind) {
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
                // The flags passed on come from changedFlags with bit 0 set, e.g. 8 becomes 9.
                int changed = FlagUtils.updateChangedFlags(changedFlags | 1);
                FirebaseTokenScreen.FirebaseTokenContent(
                        (ConfigOverride.TokenOverride) target,
                        content,
                        composer,
                        changed
                );
                return kotlin.Unit.INSTANCE;
            }
            // target must be an ItemCountState for any kind but 0.
            default: {
                int changed = FlagUtils.updateChangedFlags(changedFlags | 1);
                ItemCountScreen.Content(
                        (ItemCountState) target,
                        content,
                        composer,
                        changed
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
