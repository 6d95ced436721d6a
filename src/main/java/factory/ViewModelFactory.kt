/*
 * Creates a CatalogViewModel from four injected providers. Each provider is resolved only when get
 * is called, so every call yields a separate view model built from the providers' current results.
 */
package factory

import javax.inject.Provider

class ViewModelFactory : Provider<CatalogViewModel> {
    private val isUserAuthorizedInteractor: Provider<app.domain.profile.IsUserAuthorizedInteractor>
    private val getCachedProductsUseCase: Provider<app.cart5.ProductsInCartHolder2>
    private val getLocationInteractor: Provider<app.di.inject.GetLocationInteractor>
    private val catalogRepository: Provider<app.catalog.data.CatalogRepository>

    /**
     * Each parameter type must implement Provider of the matching field's value type, or the
     * assignments below would not compile.
     */
    constructor(
        isUserAuthorizedInteractorProvider: app.domain.profile.RouterProvider,
        getCachedProductsUseCaseProvider: app.network.NetworkFactoryProvider,
        getLocationInteractorProvider: app.di4.ServiceOrComponentProvider,
        catalogRepositoryProvider: auth.login.DelegatingProvider
    ) {
        this.isUserAuthorizedInteractor = isUserAuthorizedInteractorProvider
        this.getCachedProductsUseCase = getCachedProductsUseCaseProvider
        this.getLocationInteractor = getLocationInteractorProvider
        this.catalogRepository = catalogRepositoryProvider
    }

    override fun get(): CatalogViewModel {
        // Arguments go in a different order from the fields: repository first, then cached
        // products, then the authorization check, then location.
        val localViewModel = CatalogViewModel(
            catalogRepository.get(),
            getCachedProductsUseCase.get(),
            isUserAuthorizedInteractor.get(),
            getLocationInteractor.get()
        )

        return localViewModel
    }
}
