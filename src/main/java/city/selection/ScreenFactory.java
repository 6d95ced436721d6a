/*
 * Creates a CitySelectionViewModel from navigation args plus one get() from each of
 * ProviderModule's seven providers, read in the order the view model constructor takes them.
 */
package city.selection;

public final class ScreenFactory implements CitySelectionViewModel.Factory {
    public final ProviderModule module;

    public ScreenFactory(ProviderModule providerModule) {
        this.module = providerModule;
    }

    @Override
    public final CitySelectionViewModel create(CitySelectionNavArgs args) {
        return new CitySelectionViewModel(args, this.module.configProvider.get(), this.module.repositoryProvider.get(), this.module.dateProvider.get(), this.module.eventBusProvider.get(), this.module.stateProvider.get(), this.module.networkProvider.get(), this.module.resultProvider.get());
    }
}
