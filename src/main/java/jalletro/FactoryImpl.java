/*
 * Creates JalleTroViewModel instances from navigation arguments. Each create call takes one object
 * from each of four providers in the shared ProviderSet, casts it to the type the view model
 * needs, and passes the four objects with args to the constructor.
 */
package jalletro;

import actionhandler.EventSink;
import app.analytics.AnalyticsDispatcher;
import app.callcenter2.ProviderSet;
import app.error.ErrorHandler;
import feature.bonuses.WriteOffBonusesUseCase;

public final class FactoryImpl implements JalleTroViewModel.Factory {

    public final ProviderSet component;

    public FactoryImpl(ProviderSet component) {
        this.component = component;
    }

    @Override
    public final JalleTroViewModel create(JalleTroNavArgs args) {

        // Each cast throws ClassCastException if its provider yields a different type. The pairing
        // of providers to parameters here must therefore match how the component is wired.
        ErrorHandler errorHandler = (ErrorHandler) component.cacheProvider.get();
        WriteOffBonusesUseCase writeOffBonusesUseCase = (WriteOffBonusesUseCase) component.apiProvider.get();
        EventSink eventSink = (EventSink) component.clockProvider.get();
        AnalyticsDispatcher analyticsDispatcher = (AnalyticsDispatcher) component.scopeProvider.get();

        return new JalleTroViewModel(
                args,
                errorHandler,
                writeOffBonusesUseCase,
                eventSink,
                analyticsDispatcher

        );
    }
}
