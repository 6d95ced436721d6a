/*
 * A javax.inject Provider that builds a new SetFavoritesStateInteractor on every get() call by
 * pulling one fresh value from each of its six injected providers; nothing is cached here.
 */
package app.favorite;

import actionhandler.EventSink;

import app.analytics.AnalyticsDispatcher;
import app.di.inject.GetLocationInteractor;
import app.domain.profile.IsUserAuthorizedInteractor;
import javax.inject.Provider;
import order.updates.FavoritesUpdateResult;

public final class ScreenStateProvider implements Provider {
    public final Provider<GetLocationInteractor> loggerProvider;
    public final Provider<DeleteFromFavoritesUseCase> dataProvider;
    public final Provider<EventSink<FavoritesUpdateResult>> repositoryProvider;
    public final Provider<AddToFavoritesUseCase> configProvider;
    public final Provider<IsUserAuthorizedInteractor> navigatorProvider;
    public final Provider<AnalyticsDispatcher> analyticsProvider;

    /**
     * The first argument fills configProvider, the third fills loggerProvider, the fifth fills
     * repositoryProvider and the sixth fills analyticsProvider. Because the parameters are raw
     * Providers, a wrongly typed provider only shows up as a ClassCastException inside get().
     */
    public ScreenStateProvider(Provider loggerProvider, Provider dataProvider, Provider repositoryProvider, Provider navigatorProvider, Provider loggerProvider2, Provider repositoryProvider2) {
        this.configProvider = loggerProvider;
        this.dataProvider = dataProvider;
        this.loggerProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = loggerProvider2;
        this.analyticsProvider = repositoryProvider2;
    }

    @Override
    public final Object get() {
        return new SetFavoritesStateInteractor(this.configProvider.get(), this.dataProvider.get(), this.loggerProvider.get(), this.navigatorProvider.get(), this.repositoryProvider.get(), this.analyticsProvider.get());
    }
}
