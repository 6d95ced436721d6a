/*
 * Groups the three event sources the catalog listens to: item selection results, filter state and
 * favorite-state updates. The qualifier annotations tell the injector which of several same-typed
 * sources to supply.
 */
package app.catalog2

import actionhandler.EventSource
import actionhandler.FiltersProducerQualifier
import actionhandler.SelectionProducerQualifier
import actionhandler.UpdateProductFavoriteStateProducerQualifier
import order.updates.FavoritesUpdateResult
import app.filters.FilterState
import app.di.providers3.SelectItemResult

class CatalogProducers(
    @SelectionProducerQualifier val selectionProducer: EventSource<SelectItemResult>,
    @FiltersProducerQualifier val filtersProducer: EventSource<FilterState>,
    @UpdateProductFavoriteStateProducerQualifier val updateProductFavoriteStateProducer: EventSource<FavoritesUpdateResult>
)
