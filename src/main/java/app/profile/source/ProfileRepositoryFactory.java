package app.profile.source;

import app.profile3.ProfileRepository;
import auth.TokenManager;
import dagger.internal.Provider;
import petshop.network.api.OrdersApi;
import petshop.network.api.StockChecker;

/**
 * The profile repository's factory in the catalog component (decompiled-Dagger form): a new ProfileRepository over the
 * StockChecker, OrdersApi and TokenManager providers at each get(). Written from its caller.
 */
public final class ProfileRepositoryFactory implements Provider<ProfileRepository> {
    public final Provider<?> profileApi;
    public final Provider<?> ordersApi;
    public final Provider<?> tokenManager;
    public final int kind;

    public ProfileRepositoryFactory(Provider<?> profileApi, Provider<?> ordersApi, Provider<?> tokenManager, int kind) {
        this.profileApi = profileApi;
        this.ordersApi = ordersApi;
        this.tokenManager = tokenManager;
        this.kind = kind;
    }

    @Override
    public ProfileRepository get() {
        return new ProfileRepository((StockChecker) profileApi.get(), (OrdersApi) ordersApi.get(), (TokenManager) tokenManager.get());
    }
}
