/*
 * Builds a new PendingCartManager on every get() call. It pulls a CartStore, a CartRepository, an
 * ErrorHandler and a C_2 value from the four stored providers in that order, and passes them to
 * the constructor in the same order. The field names do not match what each provider yields, so go
 * by each field's generic type.
 */
package app.cart;

import app.cart2.CartStore;

import app.di.factories.ModuleFactory;

import app.di.graph.CartRepository;
import app.di.graph.CartRepositoryFactory;

import app.error.ErrorHandler;

import t9.C_2;

public final class ScreenDependenciesProvider implements z7.b_2 {
    public final z7.b_2<CartStore> configProvider;
    public final z7.b_2<CartRepository> routerProvider;
    public final z7.b_2<ErrorHandler> sessionProvider;
    public final z7.b_2<C_2> settingsProvider;

    public ScreenDependenciesProvider(z7.b_2 configProvider, CartRepositoryFactory routerProvider, z7.b_2 sessionProvider, ModuleFactory settingsProvider) {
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
        return new PendingCartManager(cartStore, cartRepository, errorHandler, coroutineScope);
    }
}
