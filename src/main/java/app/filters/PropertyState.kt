/*
 * Either selects the given values for one property id or clears property values.
 */
package app.filters

import app.catalog.model.FilterPropertyValue

sealed class PropertyState {
    data class SelectPropertyValues(
        val propertyId: Int,
        val values: List<FilterPropertyValue>,
    ) : PropertyState()
    object ClearPropertyValues : PropertyState()
}
