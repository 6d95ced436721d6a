/*
 * Waits for the map setup job, then launches placemark setup for the state's filtered pickups on
 * the cluster manager's coroutine scope.
 */
package ralvefen

import ui.map.clusters.PickupPlacemarkSetup
import ui.map.clusters.toPickupItems
import kotlinx.coroutines.launch

suspend fun RalveFenBottomSheet.renderPickupState(state: RalveFenViewState) {
    // Joining first keeps placemarks from being set up before the map is ready.
    mapInitJob?.join()

    // Null pickups or no cluster manager leave the map untouched.
    state.filteredPickups?.let { pickups -> // pickups
        clusterManager?.let { clusterManager ->
            // CoroutineUtils.launch(owner = clusterManager.scope, block = PickupPlacemarkSetup(clusterManager, data, null))
            clusterManager.coroutineScope.launch(
                block = PickupPlacemarkSetup(
                    clusterManager,
                    pickups.toPickupItems(),
                )::invoke
            )
        }
    }
}
