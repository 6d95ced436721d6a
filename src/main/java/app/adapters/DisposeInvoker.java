package app.adapters;

import composeutil.FlagUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Renders ProductCardSkeletonList; flags gets bit 0 set before FlagUtils.updateChangedFlags, and the second argument is
 * ignored.
 */
public final class DisposeInvoker implements Function2 {
    public final int flags;

    public DisposeInvoker(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        FavoritesLayoutKt.ProductCardSkeletonList($composer, FlagUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
