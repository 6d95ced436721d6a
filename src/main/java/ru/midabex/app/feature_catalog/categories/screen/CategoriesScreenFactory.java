/*
 * Builds a CatalogByCategoryViewModel for one CategoryInfo and draws the other five constructor
 * arguments from providers held in CategoriesScreenDependencies.
 */
package ru.midabex.app.feature_catalog.categories.screen;

import app.ui.handlers.CategoriesScreenDependencies;

import app.screen.ScreenDependencies;
import app.di.inject.GetLocationInteractor;
import app.domain.profile.IsUserAuthorizedInteractor;
import catalog.categories.GetCategoriesByParentCategoryIdUseCase;
import catalog2.CategoryInfo;
import catalog2.ProductsFlow;

public final class CategoriesScreenFactory implements CatalogByCategoryViewModel.Factory {
    public final CategoriesScreenDependencies dependencies;

    public CategoriesScreenFactory(CategoriesScreenDependencies categoriesScreenDependencies) {
        this.dependencies = categoriesScreenDependencies;
    }

    @Override
    public final CatalogByCategoryViewModel create(CategoryInfo categoryInfo) {
        CategoriesScreenDependencies categoriesScreenDependencies = this.dependencies;
        // Each provider is read with get() when create runs, and the result is cast to the
        // parameter at its position: screen dependencies, the categories use case, the location
        // interactor, the authorization check and the products flow. A provider that returns the
        // wrong type fails here with ClassCastException.
        return new CatalogByCategoryViewModel(categoryInfo, (ScreenDependencies) categoriesScreenDependencies.screenDependenciesProvider.get(), (GetCategoriesByParentCategoryIdUseCase) categoriesScreenDependencies.categoriesUseCaseProvider.get(), (GetLocationInteractor) categoriesScreenDependencies.locationInteractorProvider.get(), (IsUserAuthorizedInteractor) categoriesScreenDependencies.authorizationProvider.get(), (ProductsFlow) categoriesScreenDependencies.productsFlowProvider.get());
    }
}
