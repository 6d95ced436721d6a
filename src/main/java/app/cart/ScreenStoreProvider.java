/*
 * Yields a fresh PendingExpressCartManager on each get(), so nothing is cached between calls. Each
 * call reads a CartStore, a CartRepository, an ErrorHandler and a C_2 value from the four typed
 * providers and passes them to the constructor in that order. Names such as configProvider do not
 * describe their payloads, so rely on the declared generic types.
 */
package app.cart;

import app.cart2.CartStore;

import app.di.graph.CartRepository;

import app.error.ErrorHandler;

import t9.C_2;

public final class ScreenStoreProvider implements z7.b_2 {
    public final z7.b_2<CartStore> configProvider;
    public final z7.b_2<CartRepository> routerProvider;
    public final z7.b_2<ErrorHandler> sessionProvider;
    public final z7.b_2<C_2> settingsProvider;

    public ScreenStoreProvider(z7.b_2<CartStore> configProvider, z7.b_2<CartRepository> routerProvider, z7.b_2<ErrorHandler> sessionProvider, z7.b_2<C_2> settingsProvider) {
        this.configProvider = configProvider;
        this.routerProvider = routerProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        CartStore cartStore = configProvider.get();
        CartRepository cartRepository = routerProvider.get();
        ErrorHandler errorHandler = sessionProvider.get();
        C_2 coroutineScope = settingsProvider.get();
        return new PendingExpressCartManager(cartStore, cartRepository, errorHandler, coroutineScope);
    }
}
