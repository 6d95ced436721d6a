/*
 * Builds the call-center screen's view-model factory from the root's dependency interface. The
 * constructor wraps that interface in four providers and groups them in a ProviderSet, and
 * inject() gives the fragment a new ScreenComponentFactory over that set. Each provider keeps the
 * interface and asks it again on every get(), so nothing is fetched before the factory calls it
 * and nothing is cached here.
 */
package di3;

import app.base.viewmodel.StringResources;
import app.callcenter2.CallCenterFragment;
import app.callcenter2.ProviderSet;
import app.callcenter2.ScreenComponentFactory;
import app.callcenter3.CallCenterDependencies;
import app.screen.ScreenDependencies;
import dagger.internal.Preconditions;
import inject.InstanceProvider;

/**
 * The call-center sheet's component, built by CallCenterFragment.compute() from the root's
 * CallCenterDependencies: it injects the view-model factory, which takes the screen dependencies,
 * the chat and terms coordinators and the string resources from the providers on each create.
 */
public final class CallCenterComponent {
    public final StringResources stringResources;
    public final ProviderSet providers;

    public CallCenterComponent(StringResources stringResources, CallCenterDependencies component) {
        this.stringResources = stringResources;
        // ProviderSet takes the four providers by position, so reordering them changes which
        // object fills each slot.
        this.providers = new ProviderSet(new DependenciesProvider(component), new ChatProvider(component),
                new TermsProvider(component), new ResourcesProvider(component));
    }

    public final void inject(CallCenterFragment fragment) {
        // Each inject call makes a fresh factory, but every factory from this component shares the
        // same providers.
        fragment.viewModelFactory = new ScreenComponentFactory(providers);
    }

    public static final class DependenciesProvider implements InstanceProvider {
        public final CallCenterDependencies component;

        public DependenciesProvider(CallCenterDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ScreenDependencies screenDependencies = component.provideDependencies();
            // Dagger's check throws a NullPointerException when the dependency method returns
            // null, so a missing binding surfaces at this get() rather than later in the view
            // model.
            Preconditions.checkNotNullFromComponent(screenDependencies);
            return screenDependencies;
        }
    }

    public static final class ChatProvider implements InstanceProvider {
        public final CallCenterDependencies component;

        public ChatProvider(CallCenterDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // Whatever the class is named, this supplies the cart router, read anew on each get().
            return component.getCartRouter();
        }
    }

    public static final class TermsProvider implements InstanceProvider {
        public final CallCenterDependencies component;

        public TermsProvider(CallCenterDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // This provider supplies the main router.
            return component.getMainRouter();
        }
    }

    public static final class ResourcesProvider implements InstanceProvider {
        public final CallCenterDependencies component;

        public ResourcesProvider(CallCenterDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // This provider supplies the navigator, not string resources.
            return component.getNavigator();
        }
    }
}
