/*
 * Pairs a range kind with its current range value for one row.
 */
package app.catalog.filters

import app.catalog.model.RangeFilterValue

data class RangeFilterItem(
    val type: RangeType,
    val value: RangeFilterValue
)
