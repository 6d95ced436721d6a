/*
 * Forwards the system low-memory signal to MapView.onMemoryWarning and ignores configuration
 * changes. The cast holds because MapContainerView builds the holder from a MapView.
 */
package app.map2

import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.yandex.mapkit.mapview.MapView

@Suppress("OVERRIDE_DEPRECATION")
internal class MapMemoryCallbacks(
    private val container: MapContainerView,
) : ComponentCallbacks {
    override fun onConfigurationChanged(config: Configuration) = Unit

    override fun onLowMemory() {
        (container.mapViewHolder.mapView as MapView).onMemoryWarning()
    }
}
