package ralvefen

import ui.map.clusters.PickupPlacemarkSetup
import clusters.toPickupItems
import concurrency.CoroutineUtils

suspend fun RalveFenBottomSheet.renderPickupState(state: RalveFenViewState) {
    // Waits for map setup so clusterManager is ready; nothing renders if state.pickups or
    // clusterManager is still null.
    mapInitJob?.join()

    // Placemark setup runs in the cluster manager's own scope.
    state.pickups?.let { pickups ->
        clusterManager?.let { clusterManager ->
            CoroutineUtils.launch(
                owner = clusterManager.scope,
                block = PickupPlacemarkSetup(
                    clusterManager = clusterManager,
                    data = pickups.toPickupItems(),
                    null,
                )
            )
        }
    }
}
