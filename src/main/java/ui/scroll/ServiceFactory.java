/*
 * Provides ServiceProvider objects for the products screen. It keeps eleven providers: ten come in
 * through the constructor and one is fixed to a shared ProviderFactory instance. Each get call
 * takes one value from every provider and passes them in a fixed order to a new ServiceProvider.
 * Whether those values are fresh or cached depends on the providers themselves.
 */
package ui.scroll;

import android.content.Context;

import app.cart5.AddToCartUseCase;
import app.cart5.AddToCartUseCaseProvider;
import app.cart5.DeleteFromCartUseCase;
import app.cart5.EditCartUseCase;
import app.cart5.ExpressCartFacade;
import app.cart5.ExpressCartFacadeProvider;
import app.cart5.GetCachedProductsFlowUseCase;
import app.cart5.GetCachedProductsFlowUseCaseProvider;
import app.cart5.ProductsInCartHolder2;
import app.device.ContextModuleProvider;
import app.di.products.ProductsScreenComponent;
import app.favorite.ScreenStateProvider;
import app.favorite.SetFavoritesStateInteractor;
import app.network.NetworkFactoryProvider;
import app.placemark.PlacemarkManagerProvider;
import app.provider.ServiceProvider;
import app.providers.ProviderFactory;
import app.providers.ProvidersFactory;
import app.suggestions.GetSuggestProductsByTypeUseCase;
import app.suggestions.SuggestProductsByTypeProvider;
import domain.express.ExpressManager;
import z7.b_2;

public final class ServiceFactory implements b_2 {

    /**
     * Each field's type argument names what its get returns. The constructor takes concrete
     * provider classes, which are assigned to these b_2 fields.
     */
    public final b_2<Context> contextProvider;
    public final b_2<AddToCartUseCase> appInfoProvider;
    public final b_2<EditCartUseCase> cacheProvider;
    public final b_2<DeleteFromCartUseCase> networkProvider;
    public final b_2<ExpressCartFacade> storageProvider;
    public final b_2<ProvidersFactory> dispatcherProvider;
    public final b_2<GetCachedProductsFlowUseCase> sessionProvider;
    public final b_2<ProductsInCartHolder2> authProvider;
    public final b_2<SetFavoritesStateInteractor> settingsProvider;
    public final b_2<ExpressManager> analyticsProvider;
    public final b_2<GetSuggestProductsByTypeUseCase> loggerProvider;

    public ServiceFactory(
            ProductsScreenComponent.ContextProvider contextProvider,
            AddToCartUseCaseProvider appInfoProvider,
            ContextModuleProvider cacheProvider,
            PlacemarkManagerProvider networkProvider,
            ExpressCartFacadeProvider storageProvider,
            GetCachedProductsFlowUseCaseProvider sessionProvider,
            NetworkFactoryProvider authProvider,
            ScreenStateProvider settingsProvider,
            ProductsScreenComponent.CrashReporterProvider analyticsProvider,
            SuggestProductsByTypeProvider loggerProvider

    ) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        // dispatcherProvider has no constructor parameter; every ServiceFactory gets the same
        // ProviderFactory holder instance.
        this.dispatcherProvider = ProviderFactory.InstanceHolder.INSTANCE;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;


    }

    /**
     * Arguments are positional and follow field declaration order, from the Context to the
     * GetSuggestProductsByTypeUseCase. Java evaluates them left to right, so a provider that
     * throws stops creation and the providers after it are not called.
     */
    @Override
    public final Object get() {

        return new ServiceProvider(
                contextProvider.get(),
                appInfoProvider.get(),
                cacheProvider.get(),
                networkProvider.get(),
                storageProvider.get(),
                dispatcherProvider.get(),
                sessionProvider.get(),
                authProvider.get(),
                settingsProvider.get(),
                analyticsProvider.get(),
                loggerProvider.get()
        );
    }
}
