/*
 * Holds the product filter and the selected-filter count as text; either can be null.
 */
package app.search

import app.catalog.model.ProductFilter

public data class FiltersState(
    val items: ProductFilter?,
    val selectedFiltersCount: String?
)
