package app.elvelor;

import B4.E_2;
import app.base.viewmodel.StringResources;
import app.di.factory.SwitchingProvider;
import app.screen.ScreenDependencies;
import ru.midabex.app.elvelor.screen.GalvaVanFragment;
import ru.midabex.app.elvelor.screen.GalvaVanViewModel;
import ru.midabex.app.elvelor.screen.GalvaVanViewModelFactory;

public final class GalvaVanComponent implements GalvaVanInjector {

    public final StringResources stringResources;
    public final n6.a_2 factoryProvider;

    public GalvaVanComponent(StringResources stringResources, GalvaVanComponent2 galvaVanComponent2) {
        this.stringResources = stringResources;
        ViewerDependencyProvider viewerDependencyProvider = new ViewerDependencyProvider(galvaVanComponent2);
        // Selector 3 decides which dependency the switching provider builds. The viewer provider
        // is given to it unresolved, so dependencies are fetched only when requested.
        SwitchingProvider switchingProvider = new SwitchingProvider(3, viewerDependencyProvider);
        // The factory is wrapped once here, so every call to getRoute returns the same factory
        // instance.
        this.factoryProvider = n6.a_2.a(new GalvaVanViewModelFactory(switchingProvider));
    }

    @Override
    public final void bindFragment(GalvaVanFragment galvaVanFragment) {
        // Both calls only null-check their targets. Nothing is injected into the fragment.
        this.stringResources.getClass();
        galvaVanFragment.getClass();
    }

    @Override
    public final GalvaVanViewModel.Factory getRoute() {
        return (GalvaVanViewModel.Factory) this.factoryProvider.b;
    }

    public static final class ViewerDependencyProvider implements z7.b_2 {

        public final GalvaVanComponent2 component;

        public ViewerDependencyProvider(GalvaVanComponent2 galvaVanComponent2) {
            this.component = galvaVanComponent2;
        }

        @Override
        public final Object get() {
            ScreenDependencies dependencies = this.component.getDependencies();
            // Fails fast if the component returns null dependencies, instead of handing null on to
            // the factory.
            E_2.c(dependencies);
            return dependencies;
        }
    }
}
