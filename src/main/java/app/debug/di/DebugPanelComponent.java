/*
 * Builds the debug panel's view model from collaborators supplied by a parent component, wrapping
 * some of them in new use cases and repositories. bind only checks that the resources and the
 * fragment are non-null. getViewModel does the real work and builds a fresh object graph on every
 * call, so nothing is cached between calls.
 */
package app.debug.di;

import app.location.google.ApiUtils;

import environment.DeviceInfoProvider;
import environment.MessagingServiceProviderImpl;

import auth.TokenManager;
import app.base.viewmodel.StringResources;
import app.debugpanel.DebugPanelViewModel;
import app.debugpanel.domain.ApiEnvironmentInteractor;
import app.debugpanel.domain.GetCredentialsUseCase;
import app.edgetoedge.usecase.EdgeToEdgeUseCase;
import app.api.ApiRepository;
import app.logout.LogoutRepository;
import app.placemark.ContextStringProvider;
import app.screen.ScreenDependencies;
import app.utils.PreferencesStore;

import petshop.network.api.AuthApi;

import ru.midabex.app.feature_debug_panel.screen.DebugPanelFragment;

public final class DebugPanelComponent implements DebugPanelInjector {
    public final StringResources resources;
    /**
     * Source of every dependency getViewModel needs; each call to getViewModel asks it again
     * rather than keeping earlier results.
     */
    public final DebugPanelComponent2 component;

    public DebugPanelComponent(StringResources resources, DebugPanelComponent2 component) {
        this.resources = resources;
        this.component = component;
    }

    @Override
    public final void bind(final DebugPanelFragment debugPanelFragment) {
        // Calling getClass on a null reference throws NullPointerException, so these two lines act
        // as non-null checks, and nothing is stored.
        resources.getClass();
        debugPanelFragment.getClass();
    }

    @Override
    public final DebugPanelViewModel getViewModel() {
        final ScreenDependencies dependencies = component.provideDependencies();
        // Only dependencies, authApi and tokenManager go through requireNotNull; the other
        // provided values are passed on without that call.
        ApiUtils.requireNotNull(dependencies);
        final DeviceInfoProvider resourceProvider = component.deviceInfoProvider();
        final MessagingServiceProviderImpl userSession = component.messagingServiceProvider();
        final GetCredentialsUseCase getCredentialsUseCase = new GetCredentialsUseCase(component.systemBarInsetsListener());
        final ApiRepository featureFlags = component.featureFlags();
        final AuthApi authApi = component.authApi();
        ApiUtils.requireNotNull(authApi);
        final TokenManager tokenManager = component.tokenManager();
        ApiUtils.requireNotNull(tokenManager);
        // Logout handling is built from the token manager and auth API checked above, then handed
        // to the environment interactor together with the repository returned by featureFlags.
        final ApiEnvironmentInteractor apiEnvironmentInteractor = new ApiEnvironmentInteractor(featureFlags, new LogoutRepository(tokenManager, authApi));
        // edgeToEdgeRepository is requested twice, once for the use case and once for the
        // preferences store; whether both calls return the same instance depends on the parent
        // component.
        final EdgeToEdgeUseCase edgeToEdgeUseCase = new EdgeToEdgeUseCase(component.edgeToEdgeRepository());
        final PreferencesStore preferencesStore = new PreferencesStore(component.edgeToEdgeRepository());
        final ContextStringProvider contextStringProvider = component.contextStringProvider();
        return new DebugPanelViewModel(dependencies, resourceProvider, userSession, getCredentialsUseCase, apiEnvironmentInteractor, edgeToEdgeUseCase, preferencesStore, contextStringProvider);
    }
}
