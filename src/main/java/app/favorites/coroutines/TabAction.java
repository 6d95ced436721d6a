/*
 * No-argument callback that sends one of three fixed events, chosen by variant, to onEvent;
 * onEvent is a raw Function1 and so receives events from the favorites, product and cart event
 * types alike.
 */
package app.favorites.coroutines;

import favorites2.FavoriteEvent;

import app.productdetail.state.ProductEvent;

import app.cart10.CartAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TabAction implements Function0 {
    public final int variant;
    public final Function1 onEvent;

    public TabAction(int variant, Function1 onEvent) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(FavoriteEvent.OnRetryLoadingClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(ProductEvent.OnProductShareClick.INSTANCE);
                return Unit.INSTANCE;
            // Any variant other than 0 or 1, such as 2 or -1, sends the pull-to-refresh event.
            default:
                this.onEvent.invoke(CartAction.OnPullToRefresh.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
