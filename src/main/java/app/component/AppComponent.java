/*
 * Builds the object graph for the pickup bottom sheet from a ParentComponent and hands out its
 * view-model factory. The constructor wraps parent getters in small z7.b_2 provider classes, then
 * chains them: the context provider feeds purchase-context and storage factories, storage feeds a
 * cache factory, and with a pickup-data factory these form a PickupRepositoryFactory. That
 * repository factory, the device, device-id, session and screen-dependency providers go into a
 * StoreHolder, which backs a PickupViewModelFactoryImpl wrapped by n6.a_2.a. getState reads that
 * wrapped value back out.
 */
package app.component;

import android.content.Context;

import auth.TokenManager;

import petshop.network.api.PickupApi;

import ui.login.StoreHolder;

import app.base.viewmodel.StringResources;

import app.pickup.PickupBottomSheet;

import app.pickup.PickupViewModel;

import app.pickup.PickupViewModelFactoryImpl;

import app.error.ErrorHandler;

import app.analytics.AnalyticsDispatcher;

import app.screen.ScreenDependencies;

import bindings.BindingFactory;

import pickup2.PickupCacheFactory;

import pickup2.PickupRepositoryFactory;

import pickupdata.PickupDataFactory;

import purchase.PurchaseContextFactory;

import storage.StorageFactory;

public final class AppComponent implements ComponentContract {
    /**
     * Kept from the constructor; in the code shown only inject touches it, through getClass.
     */
    public final StringResources appModule;

    /**
     * Every nested provider below stores this same parent and queries it again on each get call.
     */
    public final ParentComponent parentComponent;

    /**
     * PickupRepositoryFactory built in the constructor and then passed to StoreHolder, so it must
     * be assigned before that call.
     */
    public final PickupRepositoryFactory eventRouter;

    /**
     * Kept as a field because StoreHolder takes it together with eventRouter and deviceIdProvider.
     */
    public final DeviceProvider deviceProvider;

    public final DeviceIdProvider deviceIdProvider;

    /**
     * Result of n6.a_2.a applied to the view-model factory; getState reads its b field.
     */
    public final n6.a_2 flowProvider;

    public AppComponent(final StringResources appModule, final ParentComponent parentComponent) {
        super();
        this.appModule = appModule;
        this.parentComponent = parentComponent;
        // Each provider only stores the parent here; no parent getter runs until its get is
        // called.
        ServiceProvider localC = new ServiceProvider(parentComponent);
        ConfigProvider localD = new ConfigProvider(parentComponent);
        ContextProvider localE = new ContextProvider(parentComponent);
        // The context provider is shared by PurchaseContextFactory and StorageFactory, and the
        // StorageFactory instance is shared by PickupCacheFactory and PickupRepositoryFactory.
        PurchaseContextFactory localF = new PurchaseContextFactory(localE, 2);
        PickupDataFactory localG = new PickupDataFactory(localC, localD, localF, 0);
        StorageFactory localH = new StorageFactory(localE, 0);
        PickupCacheFactory localI = new PickupCacheFactory(localH);
        this.eventRouter = new PickupRepositoryFactory(localG, localH, localI);
        TrueFlagProvider localJ = new TrueFlagProvider(parentComponent);
        StorageProvider localK = new StorageProvider(parentComponent);
        this.deviceProvider = new DeviceProvider(parentComponent);
        this.deviceIdProvider = new DeviceIdProvider(parentComponent);
        AnalyticsProvider localL = new AnalyticsProvider(parentComponent);
        BindingFactory localM = new BindingFactory();
        n6.a_2.a(localM);
        SessionProvider localN = new SessionProvider(parentComponent);
        NetworkProvider localO = new NetworkProvider(parentComponent);
        // eventRouter, deviceProvider and deviceIdProvider are read here, so their assignments
        // above must stay ahead of this line.
        StoreHolder localP = new StoreHolder(eventRouter, deviceProvider, deviceIdProvider, localN, localO);
        PickupViewModelFactoryImpl localQ = new PickupViewModelFactoryImpl(localP);
        this.flowProvider = n6.a_2.a(localQ);
    }

    @Override
    public final void inject(final PickupBottomSheet target) {
        this.appModule.getClass();
        target.getClass();
    }

    @Override
    public final PickupViewModel.Factory getState() {
        Object obj = this.flowProvider.b;
        PickupViewModel.Factory localA = (PickupViewModel.Factory) obj;
        return localA;
    }

    /**
     * Returns the parent's TokenManager, not a service object, after passing it to B4.E_2.c; the
     * lookup repeats on every get.
     */
    public static final class ServiceProvider implements z7.b_2 {
        public final ParentComponent parentComponent;

        public ServiceProvider(final ParentComponent parentComponent) {
            super();
            this.parentComponent = parentComponent;
        }

        @Override
        public Object get() {
            TokenManager localA = this.parentComponent.getTokenManager();
            B4.E_2.c(localA);
            return localA;
        }
    }

    /**
     * Returns the parent's PickupApi after passing it to B4.E_2.c.
     */
    public static final class ConfigProvider implements z7.b_2 {
        public final ParentComponent parentComponent;

        public ConfigProvider(final ParentComponent parentComponent) {
            super();
            this.parentComponent = parentComponent;
        }

        @Override
        public Object get() {
            PickupApi localA = this.parentComponent.getPickupApi();
            B4.E_2.c(localA);
            return localA;
        }
    }

    /**
     * Returns the parent's Context after passing it to B4.E_2.c; the constructor shares this
     * provider between two factories.
     */
    public static final class ContextProvider implements z7.b_2 {
        public final ParentComponent parentComponent;

        public ContextProvider(final ParentComponent parentComponent) {
            super();
            this.parentComponent = parentComponent;
        }

        @Override
        public Object get() {
            Context localA = this.parentComponent.getContext();
            B4.E_2.c(localA);
            return localA;
        }
    }

    /**
     * Returns Boolean.TRUE on every call whatever the parent holds; getClass throws
     * NullPointerException if the parent is null.
     */
    public static final class TrueFlagProvider implements z7.b_2 {
        public final ParentComponent parentComponent;

        public TrueFlagProvider(final ParentComponent parentComponent) {
            super();
            this.parentComponent = parentComponent;
        }

        @Override
        public Object get() {
            this.parentComponent.getClass();
            return Boolean.TRUE;
        }
    }

    /**
     * Despite its name, returns the parent's ErrorHandler after passing it to B4.E_2.c.
     */
    public static final class StorageProvider implements z7.b_2 {
        public final ParentComponent parentComponent;

        public StorageProvider(final ParentComponent parentComponent) {
            super();
            this.parentComponent = parentComponent;
        }

        @Override
        public Object get() {
            ErrorHandler localA = this.parentComponent.getErrorHandler();
            B4.E_2.c(localA);
            return localA;
        }
    }

    /**
     * Returns getDevice as is, with no B4.E_2.c call.
     */
    public static final class DeviceProvider implements z7.b_2 {
        public final ParentComponent parentComponent;

        public DeviceProvider(final ParentComponent parentComponent) {
            super();
            this.parentComponent = parentComponent;
        }

        @Override
        public Object get() {
            Object localA = this.parentComponent.getDevice();
            return (Object) localA;
        }
    }

    /**
     * Returns getDeviceId as is, with no B4.E_2.c call.
     */
    public static final class DeviceIdProvider implements z7.b_2 {
        public final ParentComponent parentComponent;

        public DeviceIdProvider(final ParentComponent parentComponent) {
            super();
            this.parentComponent = parentComponent;
        }

        @Override
        public Object get() {
            Object localA = this.parentComponent.getDeviceId();
            return (Object) localA;
        }
    }

    /**
     * Returns the parent's AnalyticsDispatcher after passing it to B4.E_2.c.
     */
    public static final class AnalyticsProvider implements z7.b_2 {
        public final ParentComponent parentComponent;

        public AnalyticsProvider(final ParentComponent parentComponent) {
            super();
            this.parentComponent = parentComponent;
        }

        @Override
        public Object get() {
            AnalyticsDispatcher localA = this.parentComponent.getAnalyticsDispatcher();
            B4.E_2.c(localA);
            return localA;
        }
    }

    /**
     * Returns getSession as is, with no B4.E_2.c call.
     */
    public static final class SessionProvider implements z7.b_2 {
        public final ParentComponent parentComponent;

        public SessionProvider(final ParentComponent parentComponent) {
            super();
            this.parentComponent = parentComponent;
        }

        @Override
        public Object get() {
            Object localA = this.parentComponent.getSession();
            return (Object) localA;
        }
    }

    /**
     * Returns the parent's ScreenDependencies after passing it to B4.E_2.c; StoreHolder receives
     * this provider.
     */
    public static final class NetworkProvider implements z7.b_2 {
        public final ParentComponent parentComponent;

        public NetworkProvider(final ParentComponent parentComponent) {
            super();
            this.parentComponent = parentComponent;
        }

        @Override
        public Object get() {
            ScreenDependencies localA = this.parentComponent.getScreenDependencies();
            B4.E_2.c(localA);
            return localA;
        }
    }
}
