/*
 * Holds the four providers that FeatureFactory reads to build a DraviFenViewModel. Three come from
 * the caller, while the CitySelectionLauncher provider is always
 * SingletonFactory.InstanceHolder.INSTANCE, so it cannot be swapped through the constructor.
 */
package app.dravifen;

import app.di.inject.CompositeFactory;
import app.di.inject.UpdateProfileCityUseCase;

import app.error.ErrorHandler;

import app.cityselection.CitySelectionResult;

import app.presenter.CitySelectionComponent;

import city.selection.CitySelectionLauncher;
import city.selection.SingletonFactory;

import actionhandler.EventSink;

import z7.b_2;

public final class FeatureDependencies {

    public final b_2<ErrorHandler> repositoryProvider;
    public final b_2<UpdateProfileCityUseCase> sessionProvider;
    public final b_2<CitySelectionLauncher> cacheProvider;
    public final b_2<EventSink<CitySelectionResult>> loggerProvider;

    /**
     * Each parameter type must be assignable to its b_2 field for the assignments below to
     * compile.
     */
    public FeatureDependencies(
        CitySelectionComponent.ErrorHandlerProvider repositoryProvider,
        CompositeFactory sessionProvider,
        CitySelectionComponent.ResultSinkProvider loggerProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = SingletonFactory.InstanceHolder.INSTANCE;
        this.loggerProvider = loggerProvider;
    }
}
