/*
 * Hand-wires the objects behind the add-recipient and delete-recipient bottom sheets from a
 * CoreComponent. The constructor wraps CoreComponent getters in small Provider classes and
 * combines them into a RecipientFactory. Through use cases and a TabRouter, that factory feeds two
 * view-model factory providers held in ContextProvider fields. getSettings and getNavigation
 * return what those ContextProviders hold, cast to the add and delete factory types. setCallback
 * and setListener give a sheet the EventTypeFilter from the CoreComponent.
 */
package app.di.module;

import preconditions.ApiUtils;

import compose.ComposeError;

import app.base.viewmodel.StringResources;

import app.recipient.RecipientApi;
import app.recipient.RecipientFactory;

import addrecipient.AddRecipientBottomSheet;
import addrecipient.AddRecipientDependencies;
import addrecipient.AddRecipientViewModel;
import addrecipient.AddRecipientViewModelProvider;

import app.feature.deleterecipient.DeleteRecipientDependencies;
import app.feature.deleterecipient.DeleteRecipientFactoryProvider;
import app.feature.deleterecipient.DeleteRecipientSheet;
import app.feature.deleterecipient.DeleteRecipientViewModel;

import app.analytics2.EventTypeFilter;

import app.auth3.TokenManager;

import app.error.ErrorHandler;

import feature.recipient.domain.AddRecipientUseCase;
import feature.recipient.domain.DeleteRecipientUseCase;

import network.RetrofitClient;

import navigation.tabs.TabRouter;

import scoped.ContextProvider;

import javax.inject.Provider;
import inject.ProviderHolder;

public final class AppComponent implements AppDependencies {
    public final StringResources context;
    public final CoreComponent dependencies;
    /**
     * Provider returning CoreComponent.getTokenStorage(); it is shared by both sheets' dependency
     * objects.
     */
    public final DependencyProvider provider;
    /**
     * Built from getRetrofit() through a ProviderSwitch with the ComposeError and 0, then wrapped
     * by ProviderHolder.of; it is the first input to RecipientFactory.
     */
    public final Provider<RecipientApi> eventSource;
    public final RecipientFactory presenterFactory;
    public final RouterProvider router;
    public final ContextProvider menuState;
    public final ContextProvider subcomponentState;

    public AppComponent(final ComposeError error, final StringResources context, final CoreComponent dependencies) {
        this.context = context;
        this.dependencies = dependencies;
        // Assigned first because the constructor later reads this.provider for both sheets'
        // dependency objects; moving it below them would pass null.
        this.provider = new DependencyProvider(dependencies);

        ClockProvider clockProvider = new ClockProvider(dependencies);
        Provider innerProvider = new ProviderSwitch(error, clockProvider, 0);
        // Must be set before RecipientFactory is built, since that step reads this field rather
        // than a local.
        this.eventSource = ProviderHolder.of(innerProvider);

        AccountProvider accountProvider = new AccountProvider(dependencies);
        RecipientFactory recipientFactory = new RecipientFactory(eventSource, accountProvider);
        this.presenterFactory = recipientFactory;

        // Both use cases receive the same RecipientFactory instance, with 0 as the first argument.
        AddRecipientUseCase addRecipientUseCase = new AddRecipientUseCase(0, recipientFactory);
        DeleteRecipientUseCase deleteRecipientUseCase = new DeleteRecipientUseCase(0, recipientFactory);
        RouterProvider routerProvider = new RouterProvider(dependencies);
        this.router = routerProvider;
        AddRecipientDependencies factoryProvider = new AddRecipientDependencies(provider, addRecipientUseCase, deleteRecipientUseCase, routerProvider);
        AddRecipientViewModelProvider factoryImpl = new AddRecipientViewModelProvider(factoryProvider);

        ContextProvider contextProvider = ContextProvider.of(factoryImpl);
        this.menuState = contextProvider;

        // The delete path uses a TabRouter built from the same RecipientFactory. It does not use
        // the DeleteRecipientUseCase made above, which only the add path receives.
        TabRouter tabRouter = new TabRouter(1, recipientFactory);
        DeleteRecipientDependencies dependencies2 = new DeleteRecipientDependencies(provider, tabRouter, routerProvider);
        DeleteRecipientFactoryProvider factoryProvider2 = new DeleteRecipientFactoryProvider(dependencies2);

        ContextProvider contextProvider2 = ContextProvider.of(factoryProvider2);
        this.subcomponentState = contextProvider2;
    }

    @Override
    public final DeleteRecipientViewModel.Factory getNavigation() {
        // Cast fails with ClassCastException if the ContextProvider holds anything other than a
        // DeleteRecipientViewModel.Factory.
        Object object = subcomponentState.instance;
        return (DeleteRecipientViewModel.Factory) object;
    }

    @Override
    public final AddRecipientViewModel.AddRecipientViewModelFactory getSettings() {
        // Same pattern for the add sheet: menuState's instance is cast to the add-recipient
        // factory.
        Object object = menuState.instance;
        return (AddRecipientViewModel.AddRecipientViewModelFactory) object;
    }

    @Override
    public final void setListener(final DeleteRecipientSheet target) {
        // Both getClass() calls throw NullPointerException on a null context or sheet before any
        // work.
        context.getClass();
        target.getClass();

        CoreComponent coreComponent = dependencies;
        EventTypeFilter filter = coreComponent.getEventFilter();
        // The filter passes through ApiUtils.requireNonNull before being stored in the sheet's
        // filter field.
        ApiUtils.requireNonNull(filter);
        target.filter = filter;
    }

    @Override
    public final void setCallback(final AddRecipientBottomSheet target) {
        context.getClass();
        target.getClass();

        CoreComponent coreComponent = dependencies;
        EventTypeFilter filter = coreComponent.getEventFilter();
        ApiUtils.requireNonNull(filter);
        target.filter = filter;
    }

    /**
     * Provider over getTokenStorage(); each get() calls the CoreComponent again and returns its
     * ErrorHandler.
     */
    public static final class DependencyProvider implements Provider {
        public final CoreComponent dependencies;

        public DependencyProvider(final CoreComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            ErrorHandler storage = dependencies.getTokenStorage();
            ApiUtils.requireNonNull(storage);
            return storage;
        }
    }

    /**
     * Provider over getTokenManager(), passed to RecipientFactory as its second input.
     */
    public static final class AccountProvider implements Provider {
        public final CoreComponent dependencies;

        public AccountProvider(final CoreComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            TokenManager tokenManager = dependencies.getTokenManager();
            ApiUtils.requireNonNull(tokenManager);
            return tokenManager;
        }
    }

    /**
     * Provider over getRetrofit(); its RetrofitClient is the base of eventSource.
     */
    public static final class ClockProvider implements Provider {
        public final CoreComponent dependencies;

        public ClockProvider(final CoreComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            RetrofitClient client = dependencies.getRetrofit();
            ApiUtils.requireNonNull(client);
            return client;
        }
    }

    /**
     * Provider over getDispatchers(); unlike the other providers it applies no null check, so a
     * null result is returned as is.
     */
    public static final class RouterProvider implements Provider {
        public final CoreComponent dependencies;

        public RouterProvider(final CoreComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            return dependencies.getDispatchers();
        }
    }
}
