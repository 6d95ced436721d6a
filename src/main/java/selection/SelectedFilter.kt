package selection

import app.catalog.model.SelectedValues

/**
 * What the filters sheet shows as chosen: every property value (selected or not) and the chosen price and weight
 * bounds (null: the whole range).
 */
data class SelectedFilter(
    val isPropertiesList: List<FilterSelection>,
    val priceValues: SelectedValues?,
    val weightValues: SelectedValues?,
) {
    /** The same values and bounds under the names the sheet reads them by. */
    val values: List<FilterSelection> get() = isPropertiesList
    val priceRange: SelectedValues? get() = priceValues
    val weightRange: SelectedValues? get() = weightValues
}
