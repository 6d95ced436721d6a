/*
 * Provides a new GetWorkingDaysTextUseCase on every get call, each built from whatever
 * configProvider returns at that moment.
 */
package pickup2;

import app.placemark.ContextStringProvider;
import z7.b_2;

public final class StateFactory implements b_2 {

    public final b_2<ContextStringProvider> configProvider;

    public StateFactory(b_2<ContextStringProvider> configProvider) {
        super();
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new GetWorkingDaysTextUseCase(configProvider.get());
    }
}
