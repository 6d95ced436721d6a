/*
 * Lists the events a filter screen sends to its view model: resetting or applying filters,
 * changing a property value, changing or removing a range, and opening a search dialog that
 * carries its FragmentManager. ResetFilters and ApplyFilters are singletons because they hold no
 * data.
 */
package app.product

import androidx.fragment.app.FragmentManager
import app.catalog.filters.RangeFilterItem
import app.catalog.filters.RangeType
import app.catalog.model.FilterPropertyValue
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class FilterEvent : ViewAction {
    object ResetFilters : FilterEvent()
    data class OpenSearchFiltersDialog(val propertyId: Int, val title: String, val fragmentManager: FragmentManager) : FilterEvent()
    data class PropertyValueChanged(val propertyId: Int, val value: FilterPropertyValue) : FilterEvent()
    data class RangeValueChanged(val filterItem: RangeFilterItem) : FilterEvent()
    data class RangeValueRemoved(val rangeFilterType: RangeType) : FilterEvent()
    object ApplyFilters : FilterEvent()
}
