/*
 * Builds a new DraviFenViewModel on each create call from the nav args and one get() result from
 * each provider in dependencies.
 */
package app.dravifen;

public final class FeatureFactory implements DraviFenViewModel.DraviFenViewModelFactory {

    public final FeatureDependencies dependencies;

    public FeatureFactory(FeatureDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public DraviFenViewModel create(DraviFenNavArgs args) {
        // Providers are read on every call, not cached, so each view model gets whatever get()
        // returns at that moment.
        return new DraviFenViewModel(
            args,
            this.dependencies.repositoryProvider.get(),
            this.dependencies.sessionProvider.get(),
            this.dependencies.cacheProvider.get(),
            this.dependencies.loggerProvider.get()
        );
    }
}
