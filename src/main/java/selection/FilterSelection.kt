package selection

import app.catalog.model.FilterPropertyValue
import app.catalog.model.ProductFilterProperty

/** One value of a filter property, with the property it belongs to (the filters sheet's chips show the selected ones). */
data class FilterSelection(
    val property: ProductFilterProperty,
    val value: FilterPropertyValue,
)
