/*
 * Adapts one of three Compose screens to a two-argument content lambda, picked by kind: 0 for
 * ApiSelector, 1 for FavoritesScreen, any other value for EmptyCartScreenContent. target carries
 * that screen's state and is cast to the type the chosen screen expects, so a mismatched kind and
 * target throw ClassCastException.
 */
package app.zalbevan;

import flags.FlagUtils;

import androidx.compose.runtime.Composer;

import app.cart10.CartViewState;

import app.cart8.EmptyCartScreenContentKt;

import app.config.ConfigOverride;

import app.favorites.coroutines.FavoritesScreenKt;

import favorites2.FavoritesState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeContentWrapper implements Function2 {
    public final int kind;
    public final Object target;
    public final Function1 content;
    public final int changedFlags;

    /**
     * kind is the last parameter even though it is the first field; callers pass target, content,
     * changedFlags, kind.
     */
    public ComposeContentWrapper(Object target, Function1 content, int changedFlags, int kind) {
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
                // Every branch sets bit 0 of the stored flags before FlagUtils.updateChangedFlags,
                // so a stored 0 becomes 1 and 4 becomes 5.
                int changed = FlagUtils.updateChangedFlags(changedFlags | 1);
                ApiSelectorScreenKt.ApiSelector(
                        (ConfigOverride.Api) target,
                        content,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = FlagUtils.updateChangedFlags(changedFlags | 1);
                FavoritesScreenKt.FavoritesScreen(
                        (FavoritesState) target,
                        content,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
            // kind 2, and any other value outside 0 and 1, renders the empty cart.
            default: {
                int changed = FlagUtils.updateChangedFlags(changedFlags | 1);
                EmptyCartScreenContentKt.EmptyCartScreenContent(
                        (CartViewState.EmptyContent) target,
                        content,
                        composer,
                        changed
                );
                return Unit.INSTANCE;
            }
        }
    }
}
