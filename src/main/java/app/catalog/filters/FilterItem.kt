/*
 * Wraps the two kinds of filter row shown in one list: property chips and ranges.
 */
package app.catalog.filters

import app.catalog.model.ProductFilterProperty

sealed class FilterItem {
    data class Property(val property: ProductFilterProperty) : FilterItem()

    data class RangeValues(val filterItem: RangeFilterItem) : FilterItem()
}
