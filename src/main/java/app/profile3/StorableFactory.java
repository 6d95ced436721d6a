package app.profile3;

import auth.TokenManager;

import petshop.network.api.StockChecker;

import v7.D_2;

public final class StorableFactory implements z7.b_2 {

    public final z7.b_2<ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String>> storableProvider;

    public final z7.b_2<StockChecker> stockCheckerProvider;

    public final z7.b_2<TokenManager> tokenManagerProvider;

    public final z7.b_2<D_2> serializerProvider;

    public StorableFactory(z7.b_2<ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String>> storableProvider, z7.b_2<StockChecker> stockCheckerProvider, z7.b_2<TokenManager> tokenManagerProvider, z7.b_2<D_2> serializerProvider) {
        this.storableProvider = storableProvider;
        this.stockCheckerProvider = stockCheckerProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.serializerProvider = serializerProvider;
    }

    /**
     * Every call builds a new ProfileInfoRepository, so a caller that needs a single shared
     * repository must cache the result itself.
     */
    @Override
    public final Object get() {
        // Dependencies are fetched from their providers at the moment of the call, in this order,
        // and passed positionally to the repository constructor.
        return new ProfileInfoRepository(this.storableProvider.get(), this.stockCheckerProvider.get(), this.tokenManagerProvider.get(), this.serializerProvider.get());
    }
}
