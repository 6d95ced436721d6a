/*
 * Groups the catalog's three event sources: sorting, filters and favorite updates. Each is tagged
 * with a qualifier annotation that picks which binding gets injected.
 */
package app.catalog.injection

import actionhandler.EventSource
import actionhandler.FavoriteProductProducer
import actionhandler.FilterProducer
import actionhandler.SortingProducer
import app.di.providers3.SelectItemResult
import app.filters.FilterState
import order.updates.FavoritesUpdateResult

class CatalogProducers(
    @SortingProducer val sortingProducer: EventSource<SelectItemResult>,
    @FilterProducer val filtersProducer: EventSource<FilterState>,
    @FavoriteProductProducer val updateProductFavoriteStateProducer: EventSource<FavoritesUpdateResult>
)
