package app.catalog.usecase;

import app.catalog.data.CatalogRepository;
import catalog.categories.GetCategoriesByParentCategoryIdUseCase;
import dagger.internal.Provider;

/**
 * The category screen's use case factory in the catalog component (decompiled-Dagger form): a new
 * GetCategoriesByParentCategoryIdUseCase over the repository provider at each get(). Written from its caller.
 */
public final class CatalogUseCaseFactory implements Provider<GetCategoriesByParentCategoryIdUseCase> {
    public final Provider<?> repository;
    public final int kind;

    public CatalogUseCaseFactory(Provider<?> repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public GetCategoriesByParentCategoryIdUseCase get() {
        return new GetCategoriesByParentCategoryIdUseCase((CatalogRepository) repository.get());
    }
}
