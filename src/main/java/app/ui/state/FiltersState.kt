/*
 * Immutable filters snapshot; both fields may be null, and the selected count is held as text.
 */
package app.ui.state

import app.catalog.model.ProductFilter

public data class FiltersState(
    public val items: ProductFilter?,
    public val selectedFiltersCount: String?,
)
