package app.di5;

import android.app.Application;

import app.messaging.MessageSender;
import app.messaging.ValueHolder;
import app.navigation2.CiceroneModule;
import app.navigation8.NavigationState;
import app.navigation8.RouterHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import navigation.NavigatorHolder;
import tabs.TabControllerDependencies;

/**
 * The root of the graph (the application's component), written by hand in the form of the
 * decompiled components: singletons are DoubleCheck providers built once in the constructor and
 * read through SwitchingProvider ids. It starts narrow: the tab host's dependencies (the per-tab
 * routers, the current tab holder, the tab host's own router and its navigator holder). The other
 * feature interfaces of AppComponent, injectApp and injectActivity join as their parts come in.
 */
public final class ApplicationComponentImpl implements TabControllerDependencies {
    public final Application application;
    public final ApplicationComponentImpl applicationComponent = this;
    public final Provider<RouterHolder> routerHolderProvider;
    public final Provider<NavigationState> navigationStateProvider;
    public final Provider<ValueHolder<MessageSender>> tabControllerCiceroneProvider;

    public ApplicationComponentImpl(Application application) {
        this.application = application;
        this.routerHolderProvider = DoubleCheck.provider(new SwitchingProvider<RouterHolder>(this, 0));
        this.navigationStateProvider = DoubleCheck.provider(new SwitchingProvider<NavigationState>(this, 1));
        this.tabControllerCiceroneProvider = DoubleCheck.provider(new SwitchingProvider<ValueHolder<MessageSender>>(this, 2));
    }

    @Override
    public RouterHolder getCiceroneHolder() {
        return routerHolderProvider.get();
    }

    @Override
    public NavigationState getNavigationState() {
        return navigationStateProvider.get();
    }

    /** The tab host's router: tab selections (SelectTabCommand) go through it. */
    public MessageSender getRouter() {
        return tabControllerCiceroneProvider.get().instance;
    }

    @Override
    public NavigatorHolder getTabNavHolder() {
        return CiceroneModule.provideNavigatorHolder(this, tabControllerCiceroneProvider.get());
    }

    // --- P6 app start ---
    /** As App.createComponent() builds it: the stateless modules, then the application. */
    public ApplicationComponentImpl(app.storage.AutoOrderHintModule autoOrderHintModule,
            app.di5.ApplicationModule applicationModule, app.di4.AppModule appModule,
            DefaultUseCaseExecutorModule defaultUseCaseExecutorModule,
            LoadMoreParameterModule loadMoreParameterModule, ServiceModule serviceModule,
            FlowModule flowModule, Application application) {
        this(application);
    }

    /**
     * App.dependencies: each feature-dependencies interface this root implements, keyed by its
     * class, to the root itself (the features look their dependencies up by interface).
     */
    public void injectApp(ru.teldevex.petshop.App app) {
        java.util.Map<Class<Object>, Object> dependencies = new java.util.LinkedHashMap<>();
        for (Class<?> type = getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> feature : type.getInterfaces()) {
                @SuppressWarnings("unchecked") Class<Object> key = (Class<Object>) feature;
                dependencies.put(key, this);
            }
        }
        app.dependencies = dependencies;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
        private final ApplicationComponentImpl applicationComponent;
        private final int id;

        SwitchingProvider(ApplicationComponentImpl applicationComponent, int id) {
            this.applicationComponent = applicationComponent;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            switch (id) {
                case 0:
                    return (T) new RouterHolder();
                case 1:
                    return (T) new NavigationState(applicationComponent.routerHolderProvider.get());
                case 2: {
                    ValueHolder<MessageSender> cicerone = new ValueHolder<>(0);
                    cicerone.instance = new MessageSender();
                    return (T) cicerone;
                }
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
