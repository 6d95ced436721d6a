/*
 * Forwards a property id and its new value to the filter sheet's view model as a
 * PropertyValueChanged event.
 */
package app.product

import app.catalog.model.FilterPropertyValue

internal class PropertyChangeHandler(val screen: ProductsFiltersBottomSheet) :
    (Int, FilterPropertyValue) -> Unit {
    override fun invoke(propertyId: Int, value: FilterPropertyValue) {
        screen.viewModel.dispatch(FilterEvent.PropertyValueChanged(propertyId, value))
    }
}
