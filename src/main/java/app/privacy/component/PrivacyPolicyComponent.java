/*
 * Builds the privacy policy view model factory from a PrivacyPolicyDependencies component. Three
 * nested providers each forward one getter of that component and are handed to a
 * PrivacyPolicyFactory. That factory is wrapped in a PrivacyPolicyViewModelProvider and stored in
 * an InstanceFactory, so viewModelFactory() returns the same object on every call. The nested
 * providers query the component on every get() and cache nothing.
 */
package app.privacy.component;

import dagger.internal.Preconditions;

import app.viewmodels.PrivacyPolicyFactory;

import app.base.viewmodel.StringResources;

import app.screen.ScreenDependencies;

import dagger.internal.InstanceFactory;

import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyFragment;
import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyViewModel;
import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyViewModelProvider;

public final class PrivacyPolicyComponent {
    public final StringResources router;
    public final dagger.internal.Factory<PrivacyPolicyViewModel.Factory> viewModelProvider;

    public PrivacyPolicyComponent(StringResources router, PrivacyPolicyDependencies component) {
        this.router = router;
        ActivityProvider activityProvider = new ActivityProvider(component);
        LayoutProvider layoutProvider = new LayoutProvider(component);
        ResourceProvider resourceProvider = new ResourceProvider(component);

        PrivacyPolicyFactory factory =
                new PrivacyPolicyFactory(activityProvider, layoutProvider, resourceProvider);

        // InstanceFactory.create rejects a null instance and always returns the instance it was
        // given.
        this.viewModelProvider = InstanceFactory.create(new PrivacyPolicyViewModelProvider(factory));
    }

    public final PrivacyPolicyViewModel.Factory viewModelFactory() {
        return (PrivacyPolicyViewModel.Factory) viewModelProvider.get();
    }

    public final void inject(PrivacyPolicyFragment fragment) {
        // The getClass calls throw a NullPointerException when router or fragment is null. The
        // method only checks that both are non-null.
        router.getClass();
        fragment.getClass();
    }

    public static final class ActivityProvider implements dagger.internal.Provider {
        public final PrivacyPolicyDependencies component;

        public ActivityProvider(PrivacyPolicyDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // Unlike the other two providers, this one checks its result:
            // checkNotNullFromComponent throws if provideDependencies returns null.
            ScreenDependencies screenDependencies = component.provideDependencies();
            Preconditions.checkNotNullFromComponent(screenDependencies);
            return screenDependencies;
        }
    }

    /**
     * Despite its name, this provider returns the component's analytics object, and
     * ResourceProvider likewise returns the navigator.
     */
    public static final class LayoutProvider implements dagger.internal.Provider {
        public final PrivacyPolicyDependencies component;

        public LayoutProvider(PrivacyPolicyDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getAnalytics();
        }
    }

    public static final class ResourceProvider implements dagger.internal.Provider {
        public final PrivacyPolicyDependencies component;

        public ResourceProvider(PrivacyPolicyDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getNavigator();
        }
    }
}
