/*
 * Produces a CartRepository from a CartApi, an AutoOrderApi and a TokenManager taken from the
 * three providers it was built with. Each get() asks all three providers again and returns a new
 * repository; no instance is kept here.
 */
package app.di.graph;

import petshop.network.api.CartApi;
import petshop.network.api.AutoOrderApi;

import auth.TokenManager;

public final class ConfigGraphFactory implements dagger.internal.Provider {

    public final dagger.internal.Provider<CartApi> configProvider;
    public final dagger.internal.Provider<AutoOrderApi> settingsProvider;
    public final dagger.internal.Provider<TokenManager> analyticsProvider;

    public ConfigGraphFactory(dagger.internal.Provider<CartApi> configProvider,
                              dagger.internal.Provider<AutoOrderApi> settingsProvider,
                              dagger.internal.Provider<TokenManager> analyticsProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // The order is CartApi, AutoOrderApi, TokenManager, the same as the field declarations.
        return new CartRepository(
                this.configProvider.get(),
                this.settingsProvider.get(),
                this.analyticsProvider.get());
    }
}
