/*
 * Builds a new GetCatalogProductsUseCase on every get, pulling each of its four dependencies from
 * a separate provider. labelProvider yields the CatalogRepository, priceProvider the
 * ProductsInCartHolder2, configProvider the IsUserAuthorizedInteractor and analyticsProvider the
 * GetLocationInteractor. Nothing is cached between calls.
 */
package app.di.providers;

import app.cart5.ProductsInCartHolder2;

import app.catalog.data.CatalogRepository;

import app.di.inject.GetLocationInteractor;

import app.di4.ServiceOrComponentProvider;

import app.domain.profile.IsUserAuthorizedInteractor;
import app.domain.profile.RouterProvider;

import app.network.NetworkFactoryProvider;

import auth.login.DelegatingProvider;

public final class ProviderFactory implements z7.b_2 {
    public final z7.b_2<CatalogRepository> labelProvider;
    public final z7.b_2<ProductsInCartHolder2> priceProvider;
    public final z7.b_2<IsUserAuthorizedInteractor> configProvider;
    public final z7.b_2<GetLocationInteractor> analyticsProvider;

    /**
     * Each concrete provider is stored as a typed z7.b_2, so each must supply the type of the
     * field it is assigned to. For example, DelegatingProvider must supply CatalogRepository.
     */
    public ProviderFactory(RouterProvider routerProvider, NetworkFactoryProvider networkFactoryProvider, ServiceOrComponentProvider serviceOrComponentProvider, DelegatingProvider delegatingProvider) {
        this.labelProvider = delegatingProvider;
        this.priceProvider = networkFactoryProvider;
        this.configProvider = routerProvider;
        this.analyticsProvider = serviceOrComponentProvider;
    }

    @Override
    public final Object get() {
        // The providers are called once each, in field order, on every get.
        CatalogRepository catalogRepository = this.labelProvider.get();
        ProductsInCartHolder2 productsInCartHolder2 = this.priceProvider.get();
        IsUserAuthorizedInteractor isUserAuthorizedInteractor = this.configProvider.get();
        GetLocationInteractor getLocationInteractor = this.analyticsProvider.get();

        // The constructor takes the authorization interactor first, ahead of the repository, which
        // differs from the order the providers were called in.
        return new GetCatalogProductsUseCase(isUserAuthorizedInteractor, catalogRepository, productsInCartHolder2, getLocationInteractor);
    }
}
