package maps

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.mapview.MapView
import mapview.MapViewHolder

/**
 * The camera helper over a MapView (BottomSheetMapView's mapManager): reads and moves its map's camera, starts and stops the
 * view, and holds the listener its owner sets.
 */
class MapKitSettings(mapView: MapView) : MapViewHolder<MapView, Map, Point>(mapView) {

    init {
        map = mapView.map
    }

    /** The holder's listener (a Kotlin property, whose setter Kotlin callers can't call by name). */
    @JvmName("putListener")
    fun setListener(listener: MapObjectListener<MapView, Map, Point>?) {
        this.listener = listener
    }

    fun currentTarget(): Point = map.cameraPosition.target
    fun currentZoom(): Float = map.cameraPosition.zoom
    fun currentAzimuth(): Float = map.cameraPosition.azimuth
    fun currentTilt(): Float = map.cameraPosition.tilt

    /** The camera's target and zoom under the names the sheets save them by. */
    fun center(): Point = currentTarget()
    fun zoom(): Float = currentZoom()

    /** Moves the camera at once. */
    fun moveCamera(point: Point, zoom: Float, azimuth: Float, tilt: Float) {
        map.move(CameraPosition(point, zoom, azimuth, tilt))
    }

    /** Moves the camera to [camera] (a Point) at [zoom] with [animation], keeping azimuth and tilt. */
    fun moveCamera(camera: Any?, zoom: Float, animation: Animation, callback: Map.CameraCallback?) {
        map.move(CameraPosition(camera as Point, zoom, currentAzimuth(), currentTilt()), animation, callback)
    }

    fun defaultAnimation(): Animation = Animation(Animation.Type.SMOOTH, 0.3f)

    /** Nothing to do when a move finishes. */
    fun defaultCallback(): Map.CameraCallback? = null

    fun onStart() = mapView.onStart()
    fun onStop() = mapView.onStop()
}
