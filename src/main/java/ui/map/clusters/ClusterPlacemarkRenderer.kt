package ui.map.clusters

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import kotlinx.coroutines.CoroutineScope

class ClusterPlacemarkRenderer(
    private val collection: ClusterizedPlacemarkCollection,
    context: Context,
    lifecycleScope: LifecycleCoroutineScope,
) {

    private val coroutineScope: CoroutineScope = lifecycleScope

    private val provider2 = PickupPlacemarkProvider(context)

    fun bindCluster(cluster: Cluster, clusterTapListener: ClusterTapListener) {
        val clusterPlacemark = cluster.appearance
        // Every placemark in a clustered collection must carry a PickupPlacemarkItem as userData;
        // any other value makes this cast throw.
        val items = cluster.placemarks.map { it.userData as PickupPlacemarkItem }

        // Views are cached by item id and carrier type, so equal clusters reuse one ViewProvider.
        val view = provider2.getView(items)
        clusterPlacemark.setView(view)
        cluster.addClusterTapListener(clusterTapListener)
    }
}
