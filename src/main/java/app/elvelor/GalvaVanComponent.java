package app.elvelor;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import app.base.viewmodel.StringResources;
import app.screen.ScreenDependencies;
import ru.midabex.app.elvelor.screen.GalvaVanFragment;
import ru.midabex.app.elvelor.screen.GalvaVanViewModel;
import ru.midabex.app.elvelor.screen.GalvaVanViewModelFactory;

public final class GalvaVanComponent implements GalvaVanRouter {

    public final StringResources stringResources;
    public final dagger.internal.Factory<GalvaVanViewModel.Factory> factoryProvider;

    public GalvaVanComponent(StringResources stringResources, GalvaVanComponent2 galvaVanComponent2) {
        this.stringResources = stringResources;
        ViewerDependencyProvider viewerDependencyProvider = new ViewerDependencyProvider(galvaVanComponent2);
        // Selector 3 decides which dependency the switching provider builds. The viewer provider
        // is given to it unresolved, so dependencies are fetched only when requested.
        // The factory is wrapped once here, so every call to getRoute returns the same factory
        // instance.
        this.factoryProvider = InstanceFactory.<GalvaVanViewModel.Factory>create(new GalvaVanViewModelFactory(viewerDependencyProvider));
    }

    @Override
    public final void bindFragment(GalvaVanFragment galvaVanFragment) {
        // Both calls only null-check their targets. Nothing is injected into the fragment.
        this.stringResources.getClass();
        galvaVanFragment.getClass();
    }

    @Override
    public final GalvaVanViewModel.Factory getRoute() {
        return this.factoryProvider.get();
    }

    public static final class ViewerDependencyProvider implements dagger.internal.Provider<ScreenDependencies> {

        public final GalvaVanComponent2 component;

        public ViewerDependencyProvider(GalvaVanComponent2 galvaVanComponent2) {
            this.component = galvaVanComponent2;
        }

        @Override
        public final ScreenDependencies get() {
            ScreenDependencies dependencies = this.component.provideDependencies();
            // Fails fast if the component returns null dependencies, instead of handing null on to
            // the factory.
            Preconditions.checkNotNullFromComponent(dependencies);
            return dependencies;
        }
    }
}
