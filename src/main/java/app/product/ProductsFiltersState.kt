/*
 * Immutable screen state for the products filter screen, replaced through copy whenever the list,
 * selection or product count changes.
 */
package app.product

import app.catalog.filters.FilterItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import selection.SelectedFilter

data class ProductsFiltersState(
        val isLoading: Boolean = true,
        val list: List<FilterItem>? = null,
        val selectedFilter: SelectedFilter? = null,
        val productCount: Int = 0,
) : ViewState
