/*
 * Posts DraviFenNavArgs to shopsFlow when the city chosen in the view model differs from the
 * pickup store's location city.
 */
package app.screen3

import app.dravifen.DraviFenNavArgs

class CheckReplaceCityJob(private val vm: StoresViewModel) {

    suspend fun run() {
        val currentCity = vm.dependencies.pickupStore.getLocation().cityOrDefault
        val selectedCity = vm.city
        // With no selection, or with the same city id, nothing is posted.
        if (selectedCity == null || currentCity.id == selectedCity.id) return
        vm.shopsFlow.post(DraviFenNavArgs(currentCity = currentCity, newCity = selectedCity))
    }
}
