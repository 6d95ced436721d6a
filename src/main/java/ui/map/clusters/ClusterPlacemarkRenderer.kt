package ui.map.clusters

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClusterPlacemarkRenderer(
    val collection: ClusterizedPlacemarkCollection,
    context: Context,
    lifecycleScope: LifecycleCoroutineScope,
) {

    val coroutineScope: CoroutineScope = lifecycleScope

    val provider2 = PickupPlacemarkProvider(context)

    fun bindCluster(cluster: Cluster, clusterTapListener: ClusterTapListener) {
        val clusterPlacemark = cluster.appearance
        // Every placemark in a clustered collection must carry a PickupPlacemarkItem as userData;
        // any other value makes this cast throw.
        val items = cluster.placemarks.map { it.userData as PickupPlacemarkItem }

        // Views are cached by item id and carrier type, so equal clusters reuse one ViewProvider.
        // left out (PickupPlacemarkProvider.getView waits: carriers.CarrierType, PickupPlacemarkItem.isHighlighted/isSelected/price declared nowhere): val view = provider2.getView(items)
        // left out: clusterPlacemark.setView(view)
        cluster.addClusterTapListener(clusterTapListener)
    }

    /** Puts the items on the map as its placemarks, in place of the ones before (the stores map's call; PickupPlacemarkSetup in this scope). */
    fun showPlacemarks(items: List<PickupPlacemarkItem>) {
        coroutineScope.launch(block = PickupPlacemarkSetup(this, items)::invoke)
    }
}
