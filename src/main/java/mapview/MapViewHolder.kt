/*
 * Pairs a platform map view with a map object assigned later and forwards map events to an
 * optional listener. Reading map before it is assigned throws.
 */
package mapview

import android.view.View
import com.yandex.mapkit.map.Map
import maps.MapKitSettings

abstract class MapViewHolder<TMapView : View, TMap : Any, TLocation>(val mapView: TMapView) {
    lateinit var map: TMap
    var listener: MapObjectListener<TMapView, TMap, TLocation>? = null

    interface MapObjectListener<TMapView, TMap, TLocation> {
        fun onMapReady()
        fun onMapChanged(map: Map)
        fun onLocationSelected(location: TLocation)
        fun onLocationCleared(location: TLocation)
    }

    companion object {
        @JvmStatic
        fun applyZoom(
            settings: MapKitSettings,
            camera: Any?,
            zoom: Float
        ) {
            // Uses the settings' default animation and callback, so callers pass only the camera
            // and the zoom.
            settings.moveCamera(camera, zoom, settings.defaultAnimation(), settings.defaultCallback())
        }
    }
}
