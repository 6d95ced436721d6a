/*
 * Pairs the offered sorting options with the selected one, which may be null.
 */
package app.search

import app.catalog.model.ProductSorting

data class SortingState(
    val items: List<ProductSorting>,
    val selectedSorting: ProductSorting?,
)
