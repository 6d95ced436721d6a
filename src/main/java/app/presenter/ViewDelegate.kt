/*
 * Supplies factories for the DraviFen and city selection view models, and accepts a
 * DraviFenFragment and a CitySelectionBottomSheet instance.
 */
package app.presenter

import app.dravifen.DraviFenFragment
import app.dravifen.DraviFenViewModel
import city.selection.CitySelectionBottomSheet
import city.selection.CitySelectionViewModel

interface ViewDelegate {

    fun getNavigator(): DraviFenViewModel.DraviFenViewModelFactory

    fun getRouter(): CitySelectionViewModel.Factory

    fun setCallbacks(callbacks: DraviFenFragment)

    fun setDisplay(display: CitySelectionBottomSheet)
}
