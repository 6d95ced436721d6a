package app.adapters;

import D0.J_2;

import kotlin.Unit;

import Y.i_2;

import kotlin.jvm.functions.Function2;

/**
 * Renders ProductCardSkeleton; flags gets bit 0 set before J_2.g, and the second argument is
 * ignored.
 */
public final class ReleaseInvoker implements Function2 {
    public final int flags;

    public ReleaseInvoker(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 $composer = (i_2) obj;
        FavoritesLayoutKt.ProductCardSkeleton(J_2.g(this.flags | 1), $composer);
        return Unit.INSTANCE;
    }
}
