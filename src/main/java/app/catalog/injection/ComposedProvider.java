/*
 * Assembles CatalogProducers from three event-source providers. Each get() call asks every
 * provider for its EventSource in field order and wraps the three results in a new
 * CatalogProducers, with no caching here. The constructor stores its three delegates as the typed
 * b_2 providers the fields declare.
 */
package app.catalog.injection;

import actionhandler.EventSource;

import app.di.products.ProductsScreenComponent;

import app.di.providers3.SelectItemResult;

import app.filters.FilterState;

import order.updates.FavoritesUpdateResult;

import z7.b_2;

public final class ComposedProvider implements b_2 {

    public final b_2<EventSource<SelectItemResult>> providerOne;
    public final b_2<EventSource<FilterState>> providerTwo;
    public final b_2<EventSource<FavoritesUpdateResult>> providerThree;

    public ComposedProvider(
            ProductsScreenComponent.ResourceProvider delegateOne,
            ProductsScreenComponent.SchedulerProvider delegateTwo,
            b_2 delegateThree
    ) {
        providerOne = delegateOne;
        providerTwo = delegateTwo;
        providerThree = delegateThree;
    }

    @Override
    public final Object get() {

        final EventSource<SelectItemResult> providerOne = this.providerOne.get();
        final EventSource<FilterState> providerTwo = this.providerTwo.get();
        final EventSource<FavoritesUpdateResult> providerThree = this.providerThree.get();

        // A fresh CatalogProducers is built on every call, so callers that call get() twice
        // receive distinct objects.
        return new CatalogProducers(providerOne, providerTwo, providerThree);
    }
}
