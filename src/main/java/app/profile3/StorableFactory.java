/*
 * Provider that builds a ProfileInfoRepository from four other providers: a string storable, a
 * stock checker, a token manager and a Moshi instance.
 */
package app.profile3;

import auth.TokenManager;
import dagger.internal.Provider;

import petshop.network.api.StockChecker;

import com.squareup.moshi.Moshi;

public final class StorableFactory implements Provider {

    public final Provider<ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String>> storableProvider;

    public final Provider<StockChecker> stockCheckerProvider;

    public final Provider<TokenManager> tokenManagerProvider;

    public final Provider<Moshi> serializerProvider;

    public StorableFactory(Provider<ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String>> storableProvider, Provider<StockChecker> stockCheckerProvider, Provider<TokenManager> tokenManagerProvider, Provider<Moshi> serializerProvider) {
        this.storableProvider = storableProvider;
        this.stockCheckerProvider = stockCheckerProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public final Object get() {
        // Calls get on each provider and constructs a new repository on every call, so this
        // factory caches nothing itself. Whether the inner objects are shared depends on what the
        // injected providers return.
        return new ProfileInfoRepository(this.storableProvider.get(), this.stockCheckerProvider.get(), this.tokenManagerProvider.get(), this.serializerProvider.get());
    }
}
