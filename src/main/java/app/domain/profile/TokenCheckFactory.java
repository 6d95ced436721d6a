package app.domain.profile;

import auth.TokenManager;
import dagger.internal.Provider;

/**
 * The refresh-token check's factory in the catalog component (decompiled-Dagger form): a new IsRefreshTokenValidUseCase
 * over the TokenManager provider at each get(). Written from its caller (CatalogCategoriesComponent).
 */
public final class TokenCheckFactory implements Provider<IsRefreshTokenValidUseCase> {
    public final Provider<?> tokenManager;
    public final int kind;

    public TokenCheckFactory(Provider<?> tokenManager, int kind) {
        this.tokenManager = tokenManager;
        this.kind = kind;
    }

    @Override
    public IsRefreshTokenValidUseCase get() {
        return new IsRefreshTokenValidUseCase((TokenManager) tokenManager.get());
    }
}
