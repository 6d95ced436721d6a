package app.di.graph;

import petshop.network.api.CartApi;
import petshop.network.api.AutoOrderApi;

import auth.TokenManager;

/**
 * Builds a new CartRepository on each get call from the cart, auto-order and token providers.
 */
public final class ConfigGraphFactory implements z7.b_2 {

    public final z7.b_2<CartApi> configProvider;
    public final z7.b_2<AutoOrderApi> settingsProvider;
    public final z7.b_2<TokenManager> analyticsProvider;

    public ConfigGraphFactory(z7.b_2<CartApi> configProvider,
                              z7.b_2<AutoOrderApi> settingsProvider,
                              z7.b_2<TokenManager> analyticsProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // Constructor argument order must stay cart, auto-order, token; each provider is queried
        // on every call.
        return new CartRepository(
                this.configProvider.get(),
                this.settingsProvider.get(),
                this.analyticsProvider.get());
    }
}
