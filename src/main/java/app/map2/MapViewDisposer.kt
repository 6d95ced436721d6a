/*
 * Undoes the map container's registrations when the Compose DisposableEffect leaves. It removes
 * the lifecycle observer, unregisters the component callbacks, and detaches all child views,
 * including the MapView.
 */
package app.map2

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class MapViewDisposer(
    private val lifecycle: Lifecycle,
    private val lifecycleObserver: LifecycleEventObserver,
    private val context: Context,
    private val componentCallbacks: ComponentCallbacks,
    private val mapContainer: MapContainerView,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(lifecycleObserver)
        context.unregisterComponentCallbacks(componentCallbacks)
        mapContainer.removeAllViews()
    }
}
