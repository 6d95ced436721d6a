/*
 * Holds the available sort options and the chosen one, null when none.
 */
package app.ui.state

import app.catalog.model.ProductSorting

data class SortingState(
    val items: List<ProductSorting>,
    val selectedSorting: ProductSorting?,
)
