/*
 * Provides GetPickupInfoUseCase objects. Each get call builds a new one from the current results
 * of three providers; the third is a StateFactory, which itself yields a new
 * GetWorkingDaysTextUseCase.
 */
package pickup2;

import app.core.pickup.PickupRepository;
import app.core.pickup.PickupRepositoryProvider;
import app.placemark.ContextStringProvider;
import app.placemark.PlacemarkManagerProvider;
import z7.b_2;

public final class FilterPresenterFactory implements b_2 {

    public final b_2<PickupRepository> repositoryProvider;

    public final b_2<ContextStringProvider> configProvider;
    public final b_2<GetWorkingDaysTextUseCase> stateProvider;

    public FilterPresenterFactory(PickupRepositoryProvider repositoryProvider, PlacemarkManagerProvider configProvider, StateFactory stateProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow constructor order: the repository, then the string provider, then the
        // working-days use case.
        return new GetPickupInfoUseCase(
                repositoryProvider.get(),
                configProvider.get(),
                stateProvider.get()
        );
    }
}
