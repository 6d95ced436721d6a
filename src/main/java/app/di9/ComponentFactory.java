/*
 * Wires a navigation host for the TelteVel bottom sheet. It builds a graph of value providers over
 * a host component, feeds them into an SBP launcher factory, and holds the resulting view-model
 * factory in a single instance. Each provider reads from the host component only when get is
 * called, so nothing is fetched while the graph is built. getRouter returns the factory held in
 * that instance, and navigate fills a fragment's event-type filter from the same host component.
 */
package app.di9;

import android.content.Context;

import api.PlatformApiProvider;

import app.analytics.AnalyticsDispatcher;
import app.analytics2.EventTypeFilter;
import app.base.viewmodel.StringResources;
import app.device.StorableModuleProvider;
import app.di4.PlatformProvider;
import app.teltevel.ui.TelteVelBottomSheet;
import app.teltevel.ui.TelteVelFactoryImpl;
import app.teltevel.ui.TelteVelViewModel;

import checks.ApiUtils;

import instances.SingleInstance;

import launcher.SbpLauncherFactory;

import platform.ComposeError;

import providers.ValueProvider;

import purchase.MappedProvider;

import session.SessionStore;

public final class ComponentFactory implements NavigationHost {

    public final StringResources module;

    /**
     * Holds the TelteVel factory created once in the constructor; getRouter casts and returns its
     * instance.
     */
    public final SingleInstance factoryInstance;

    public final HostComponent hostComponent;

    public ComponentFactory(StringResources stringResources, ComposeError composeError, HostComponent hostComponent) {
        this.module = stringResources;
        this.hostComponent = hostComponent;
        // Every provider shares the one host component passed in, so the launcher factory sees the
        // same session, storage, navigator, context and analytics sources.
        SessionProvider sessionProvider = new SessionProvider(hostComponent);
        StorageProvider storageProvider = new StorageProvider(hostComponent);
        MappedProvider mappedProvider = new MappedProvider(storageProvider, 5);
        NavigatorProvider navigatorProvider = new NavigatorProvider(hostComponent);
        ContextProvider contextProvider = new ContextProvider(hostComponent);
        // The platform API provider needs both the compose error object and the context provider.
        // Its result is combined with the navigator in PlatformProvider.
        PlatformApiProvider platformApiProvider = new PlatformApiProvider(composeError, contextProvider);
        PlatformProvider platformProvider = new PlatformProvider(navigatorProvider, platformApiProvider);
        StorableModuleProvider storableModuleProvider = new StorableModuleProvider(navigatorProvider, 1);
        AnalyticsProvider analyticsProvider = new AnalyticsProvider(hostComponent);
        // The launcher factory receives providers rather than values, so any failures in their get
        // calls show up only when the factory actually calls them.
        SbpLauncherFactory launcherFactory = new SbpLauncherFactory(sessionProvider, mappedProvider, platformProvider, storableModuleProvider, analyticsProvider);
        this.factoryInstance = SingleInstance.of(new TelteVelFactoryImpl(launcherFactory));
    }

    /**
     * Provides the host's session store, and throws through the checkNotNull call if the host
     * returns none.
     */
    public static final class SessionProvider implements ValueProvider {

        public final HostComponent component;

        public SessionProvider(HostComponent hostComponent) {
            this.component = hostComponent;
        }

        @Override
        public final Object get() {
            SessionStore sessionStore = this.component.getSessionStore();
            ApiUtils.checkNotNull(sessionStore);
            return sessionStore;
        }
    }

    /**
     * Unlike the session, context and analytics providers, this one returns the host's storage
     * without a null check.
     */
    public static final class StorageProvider implements ValueProvider {

        public final HostComponent component;

        public StorageProvider(HostComponent hostComponent) {
            this.component = hostComponent;
        }

        @Override
        public final Object get() {
            return this.component.getStorage();
        }
    }

    public static final class NavigatorProvider implements ValueProvider {

        public final HostComponent component;

        public NavigatorProvider(HostComponent hostComponent) {
            this.component = hostComponent;
        }

        @Override
        public final Object get() {
            return this.component.getNavigator();
        }
    }

    /**
     * Provides the host's context, and throws through the checkNotNull call if it is missing.
     */
    public static final class ContextProvider implements ValueProvider {

        public final HostComponent component;

        public ContextProvider(HostComponent hostComponent) {
            this.component = hostComponent;
        }

        @Override
        public final Object get() {
            Context context = this.component.getContext();
            ApiUtils.checkNotNull(context);
            return context;
        }
    }

    @Override
    public final TelteVelViewModel.Factory getRouter() {
        return (TelteVelViewModel.Factory) this.factoryInstance.instance;
    }

    @Override
    public final void navigate(TelteVelBottomSheet fragment) {
        // Calling getClass on the module and on the fragment makes a null for either throw
        // NullPointerException before any field is set.
        this.module.getClass();
        fragment.getClass();
        EventTypeFilter eventTypeFilter = this.hostComponent.getEventTypeFilter();
        // The filter is checked before assignment, so a fragment never gets a null filter from
        // this method.
        ApiUtils.checkNotNull(eventTypeFilter);
        fragment.eventTypeFilter = eventTypeFilter;
    }

    /**
     * Provides the host's analytics dispatcher, and throws through the checkNotNull call if the
     * host returns none.
     */
    public static final class AnalyticsProvider implements ValueProvider {

        public final HostComponent component;

        public AnalyticsProvider(HostComponent hostComponent) {
            this.component = hostComponent;
        }

        @Override
        public final Object get() {
            AnalyticsDispatcher analyticsDispatcher = this.component.getAnalyticsDispatcher();
            ApiUtils.checkNotNull(analyticsDispatcher);
            return analyticsDispatcher;
        }
    }
}
