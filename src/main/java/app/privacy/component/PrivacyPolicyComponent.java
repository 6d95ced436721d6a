package app.privacy.component;

import B4.E_2;

import app.viewmodels.PrivacyPolicyFactory;

import app.base.viewmodel.StringResources;

import app.screen.ScreenDependencies;

import n6.a_2;

import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyFragment;
import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyViewModel;
import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyViewModelProvider;

public final class PrivacyPolicyComponent implements PrivacyPolicyComponent2 {
    public final StringResources router;
    public final a_2 viewModelProvider;

    public PrivacyPolicyComponent(StringResources router, PrivacyPolicyDependencies component) {
        this.router = router;
        ActivityProvider activityProvider = new ActivityProvider(component);
        LayoutProvider layoutProvider = new LayoutProvider(component);
        ResourceProvider resourceProvider = new ResourceProvider(component);

        PrivacyPolicyFactory factory =
                new PrivacyPolicyFactory(activityProvider, layoutProvider, resourceProvider);

        // The factory is built once here and wrapped, so every getBuilder call reads the same
        // wrapped value.
        this.viewModelProvider = a_2.a(new PrivacyPolicyViewModelProvider(factory));
    }

    @Override
    public final PrivacyPolicyViewModel.Factory getBuilder() {
        // The value held by the wrapper is cast to the view model factory, so it must be built
        // from PrivacyPolicyViewModelProvider.
        return (PrivacyPolicyViewModel.Factory) viewModelProvider.b;
    }

    @Override
    public final void inject(PrivacyPolicyFragment fragment) {
        // Injection only dereferences the router and the fragment, so a null for either fails here
        // and no fields are set.
        router.getClass();
        fragment.getClass();
    }

    /**
     * Supplies the screen dependencies and passes them to E_2.c before returning them.
     */
    public static final class ActivityProvider implements z7.b_2 {
        public final PrivacyPolicyDependencies component;

        public ActivityProvider(PrivacyPolicyDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ScreenDependencies screenDependencies = component.getScreenDependencies();
            E_2.c(screenDependencies);
            return screenDependencies;
        }
    }

    public static final class LayoutProvider implements z7.b_2 {
        public final PrivacyPolicyDependencies component;

        public LayoutProvider(PrivacyPolicyDependencies component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.getAnalytics();
        }
    }

    public static final class ResourceProvider implements z7.b_2 {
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
