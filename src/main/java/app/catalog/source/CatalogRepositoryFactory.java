package app.catalog.source;

import app.catalog.data.CatalogRepository;
import auth.TokenManager;
import dagger.internal.Provider;
import petshop.network.api.CatalogApi;

/**
 * The catalog repository's factory in the catalog component (decompiled-Dagger form): a new CatalogRepository over the
 * CatalogApi and TokenManager providers at each get(). Written from its caller (CatalogCategoriesComponent);
 * the kind is the component's switch id and is only kept.
 */
public final class CatalogRepositoryFactory implements Provider<CatalogRepository> {
    public final Provider<?> catalogApi;
    public final Provider<?> tokenManager;
    public final int kind;

    public CatalogRepositoryFactory(Provider<?> catalogApi, Provider<?> tokenManager, int kind) {
        this.catalogApi = catalogApi;
        this.tokenManager = tokenManager;
        this.kind = kind;
    }

    @Override
    public CatalogRepository get() {
        return new CatalogRepository((CatalogApi) catalogApi.get(), (TokenManager) tokenManager.get());
    }
}
