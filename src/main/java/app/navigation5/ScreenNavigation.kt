/*
 * Gives access to the location view model factory and binds a location bottom sheet.
 */
package app.navigation5

import app.location.screen.LocationBottomSheet
import app.location.screen.LocationViewModel

interface ScreenNavigation {
    fun getNavigator(): LocationViewModel.Factory
    fun bind(locationBottomSheet: LocationBottomSheet)
}
