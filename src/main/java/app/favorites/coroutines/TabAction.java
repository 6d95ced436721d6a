package app.favorites.coroutines;

import favorites2.FavoriteEvent;

import app.productdetail.state.ProductEvent;

import app.cart10.CartAction;

import functional.Invokable0;

import functional.Invokable1;

import results.VoidResult;

/**
 * Sends a fixed event to onEvent: variant 0 sends retry loading, 1 sends product share, and any
 * other value sends cart pull to refresh.
 */
public final class TabAction implements Invokable0 {
    public final int variant;
    public final Invokable1 onEvent;

    public TabAction(int variant, Invokable1 onEvent) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(FavoriteEvent.OnRetryLoadingClick.INSTANCE);
                return VoidResult.INSTANCE;
            case 1:
                this.onEvent.invoke(ProductEvent.OnProductShareClick.INSTANCE);
                return VoidResult.INSTANCE;
            default:
                this.onEvent.invoke(CartAction.OnPullToRefresh.INSTANCE);
                return VoidResult.INSTANCE;
        }
    }
}
