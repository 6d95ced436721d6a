/*
 * Carries updated product filters with their selected count and screen type.
 */
package app.filters

import app.catalog.model.ProductFilter

sealed class FilterState {
    data class UpdateFilters(
        val filters: ProductFilter,
        val selectedCount: Int,
        val typeScreen: String,
    ) : FilterState()
}
