/*
 * Builds a new AutoOrderHintParams from seven dependencies each time get() is called, and keeps no
 * result between calls. The constructor stores each argument in one field. get() asks every field
 * for its current value and passes the values on in field order. Field names and argument names
 * differ: for example, mapperProvider is filled from a CatalogUseCaseFactory, itemsProvider from a
 * ThemeProvider and titleProvider from a KeyProvider. Trace a dependency by the types, not by the
 * names.
 */
package app.autoorder.hint;

import actionhandler.EventSink;

import app.autoorder.AutoOrderInteractor;
import app.autoorder.AutoOrderMapper;
import app.di.providers.CatalogUseCaseFactory;

import app.autoorder4.EntityMapperFactory;
import app.autoorder4.EditAutoOrderStatusUseCase;

import facade.AutoOrderInteractorFactory;

import purchase.RegisterPurchaseUseCase;
import purchase.RegisterTelteVelUseCase;
import purchase.RegisterPurchaseUseCaseFactory;
import purchase.FeatureModuleBridge;

import order.updates.OrderAction;

import app.di6.AppComponent;

public final class ViewModelFactory implements z7.b_2 {

    public final z7.b_2<AutoOrderInteractor> interactorProvider;
    public final z7.b_2<AutoOrderMapper> mapperProvider;
    public final z7.b_2<EditAutoOrderStatusUseCase> loaderProvider;
    public final z7.b_2<RegisterPurchaseUseCase> filterProvider;
    public final z7.b_2<RegisterTelteVelUseCase> formatterProvider;
    public final z7.b_2<EventSink<OrderAction>> itemsProvider;
    public final z7.b_2<EventSink<String>> titleProvider;

    /**
     * Each argument is stored in the field written on the matching line below, so this pairing
     * decides which dependency reaches which slot of AutoOrderHintParams.
     */
    public ViewModelFactory(AutoOrderInteractorFactory facade,
                            CatalogUseCaseFactory screenProvider,
                            EntityMapperFactory stateProvider,
                            RegisterPurchaseUseCaseFactory statusProvider,
                            FeatureModuleBridge createUseCaseProvider,
                            AppComponent.ThemeProvider themeToggleUseCaseProvider,
                            AppComponent.KeyProvider titleExtractorProvider) {
        this.interactorProvider = facade;
        this.mapperProvider = screenProvider;
        this.loaderProvider = stateProvider;
        this.filterProvider = statusProvider;
        this.formatterProvider = createUseCaseProvider;
        this.itemsProvider = themeToggleUseCaseProvider;
        this.titleProvider = titleExtractorProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional, so reordering these get() calls, or the fields they read,
        // changes which value reaches each constructor parameter.
        return new AutoOrderHintParams(
                this.interactorProvider.get(),
                this.mapperProvider.get(),
                this.loaderProvider.get(),
                this.filterProvider.get(),
                this.formatterProvider.get(),
                this.itemsProvider.get(),
                this.titleProvider.get());
    }
}
