/*
 * Builds a new CitySelectionUseCases on every get() from the five providers passed in at
 * construction. ProviderModule stores it as repositoryProvider, so each ScreenFactory.create call
 * leads to a fresh use-case bundle. The objects inside the bundle are whatever the five providers
 * return.
 */
package city.selection;

import z7.b_2;

import purchase.PointProvider;

import app.device.StorableModuleProvider;

import app.di4.ServiceOrComponentProvider;

import app.presenter.CitySelectionComponent;

import app.di.inject.GetLocationInteractor;
import app.di.inject.GetPopularCitiesUseCase;
import app.di.inject.SearchCitiesUseCase;
import app.di.inject.UpdateProfileCityUseCase;

import domain.express.ExpressManager;

public final class ScreenDependenciesFactory implements b_2 {
    public final b_2<ExpressManager> analyticsProvider;
    public final b_2<GetLocationInteractor> cacheProvider;
    public final b_2<SearchCitiesUseCase> iconProvider;
    public final b_2<GetPopularCitiesUseCase> pointProvider;
    public final b_2<UpdateProfileCityUseCase> sessionProvider;

    public ScreenDependenciesFactory(PointProvider pointProvider, StorableModuleProvider iconProvider, ServiceOrComponentProvider cacheProvider, b_2 provider, CitySelectionComponent.AnalyticsProvider analyticsProvider) {
        this.pointProvider = pointProvider;
        this.iconProvider = iconProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = provider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each provider's get() is called once per call, left to right: popular cities, city search,
     * location, profile-city update, then express manager. This matches the argument order of the
     * CitySelectionUseCases constructor.
     */
    @Override
    public final Object get() {
        b_2<GetPopularCitiesUseCase> provider = this.pointProvider;
        b_2<SearchCitiesUseCase> provider2 = this.iconProvider;
        b_2<GetLocationInteractor> provider3 = this.cacheProvider;
        b_2<UpdateProfileCityUseCase> provider4 = this.sessionProvider;
        b_2<ExpressManager> provider5 = this.analyticsProvider;
        return new CitySelectionUseCases(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
    }
}
