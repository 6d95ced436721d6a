/*
 * Builds a category-screen view model for a given category, asking each of five injected providers
 * for a value on every call. The providers are held untyped and their values are cast inside get.
 * Each one must therefore yield the type its constructor slot expects, or the call fails with a
 * ClassCastException.
 */
package app.ui.handlers;

import app.di.inject.GetLocationInteractor;
import app.domain.profile.IsUserAuthorizedInteractor;
import app.screen.ScreenDependencies;
import catalog.categories.GetCategoriesByParentCategoryIdUseCase;
import catalog2.CategoryInfo;
import catalog2.ProductsFlow;
import dagger.internal.Provider;
import ru.midabex.app.feature_catalog.categories.screen.CatalogByCategoryViewModel;

/**
 * The category screen's view-model factory (decompiled-Dagger CatalogByCategoryViewModel_Factory): the assisted category
 * and the five providers give a new view model at each get(args). Written from its caller (CatalogCategoriesComponent).
 */
public final class ScreenHandler {
    /**
     * The providers are only stored here. No provider is asked for a value until get runs.
     */
    public final Provider<?> dependencies;
    public final Provider<?> getCategoriesByParentCategoryIdUseCase;
    public final Provider<?> getLocationInteractor;
    public final Provider<?> isUserAuthorizedInteractor;
    public final Provider<?> coordinator;

    public ScreenHandler(Provider<?> dependencies, Provider<?> getCategoriesByParentCategoryIdUseCase,
                         Provider<?> getLocationInteractor, Provider<?> isUserAuthorizedInteractor, Provider<?> coordinator) {
        this.dependencies = dependencies;
        this.getCategoriesByParentCategoryIdUseCase = getCategoriesByParentCategoryIdUseCase;
        this.getLocationInteractor = getLocationInteractor;
        this.isUserAuthorizedInteractor = isUserAuthorizedInteractor;
        this.coordinator = coordinator;
    }

    /**
     * The arguments follow the constructor's order: the category first, then the screen
     * dependencies, the use case, the location interactor, the authorization interactor and the
     * products flow from coordinator.
     */
    public CatalogByCategoryViewModel get(CategoryInfo args) {
        return new CatalogByCategoryViewModel(args, (ScreenDependencies) dependencies.get(),
                (GetCategoriesByParentCategoryIdUseCase) getCategoriesByParentCategoryIdUseCase.get(),
                (GetLocationInteractor) getLocationInteractor.get(),
                (IsUserAuthorizedInteractor) isUserAuthorizedInteractor.get(), (ProductsFlow) coordinator.get());
    }
}
