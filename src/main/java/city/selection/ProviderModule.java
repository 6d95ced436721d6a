/*
 * Holds the seven providers that ScreenFactory reads when it builds a CitySelectionViewModel. The
 * constructor wires its parameters into fields whose names differ from the parameter names.
 * viewModelProvider becomes configProvider, the ScreenDependenciesFactory becomes
 * repositoryProvider, and eventSinkProvider becomes stateProvider. dateProvider is always
 * DefaultProvider.Holder.INSTANCE and never comes from a parameter.
 */
package city.selection;

import z7.b_2;

import kotlin.Unit;

import app.error.ErrorHandler;

import app.callcenter2.CallCenterNavigator;
import app.callcenter2.DefaultProvider;

import actionhandler.EventSource;
import actionhandler.EventSink;

import app.cityselection.CitySelectionResult;

import app.analytics.AnalyticsDispatcher;

import app.navigation10.DialogCoordinator;

import app.presenter.CitySelectionComponent;

public final class ProviderModule {
    public final b_2<ErrorHandler> configProvider;
    public final b_2<CallCenterNavigator> dateProvider;
    public final b_2<EventSource<Unit>> eventBusProvider;
    public final b_2<AnalyticsDispatcher> networkProvider;
    public final b_2<DialogCoordinator> resultProvider;
    public final b_2<CitySelectionUseCases> repositoryProvider;
    public final b_2<EventSink<CitySelectionResult>> stateProvider;

    public ProviderModule(b_2 viewModelProvider, ScreenDependenciesFactory screenDependenciesFactory, CitySelectionComponent.EventSourceProvider eventSourceProvider, b_2 eventSinkProvider, CitySelectionComponent.NetworkProvider networkProvider, CitySelectionComponent.ResultProvider resultProvider) {
        // The shared holder instance is used, so every module gets the same call center navigator
        // provider.
        DefaultProvider defaultProvider = DefaultProvider.Holder.INSTANCE;
        this.configProvider = viewModelProvider;
        this.repositoryProvider = screenDependenciesFactory;
        this.dateProvider = defaultProvider;
        this.eventBusProvider = eventSourceProvider;
        this.stateProvider = eventSinkProvider;
        this.networkProvider = networkProvider;
        this.resultProvider = resultProvider;
    }
}
