/*
 * A MapKit map view for use inside a bottom sheet. initMap turns off rotation, creates a
 * MapKitSettings for this view, starts MapKit and attaches a ZoomListener. The settings object
 * kept in mapManager is the state shared by moveCameraTo, animateTo, zoomTo and centerOn. Each of
 * them does nothing while mapManager is null, so initMap must run first, and calls made after the
 * view is detached are ignored. ZoomListener reports the zoom through onZoomChanged and brings it
 * back into the 0–23 range.
 */
package ru.teldevex.petshop.core_ui.map

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.mapview.MapView
import geo.GeoPoint
import mapview.MapViewHolder
// left out (declared nowhere): import maps.MapKitCallback
import maps.MapKitSettings
// left out (declared nowhere): import registry.MapKitRegistry

class BottomSheetMapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : MapView(context, attrs, defStyleAttr) {

    /**
     * Set by initMap and cleared on detach; every camera helper checks it for null before acting.
     */
    var mapManager: MapKitSettings? = null

    /**
     * Настраивает карту, подключает MapKit и запускает MapView
     */
    fun initMap() {
        clipToOutline = false

        map.isRotateGesturesEnabled = false
        val mapSettings = MapKitSettings(this)
        // left out (declared nowhere): MapKitRegistry.register(MapKitCallback(this, mapSettings))
        MapKitFactory.initialize(context)
        mapSettings.setListener(ZoomListener(mapSettings, this))
        this.mapManager = mapSettings
        MapKitFactory.getInstance().onStart()
        onStart()
    }

    /**
     * Keeps the current azimuth and tilt and changes only target and zoom; a null zoom becomes 10.
     */
    fun moveCameraTo(geoPoint: GeoPoint, zoom: Float?) {
        mapManager?.let {
            it.moveCamera(
                    Point(geoPoint.latitude, geoPoint.longitude),
                    zoom ?: 10f,
                    it.currentAzimuth(),
                    it.currentTilt())
        }
    }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true) // чтобы родитель не перехватывал жесты карты
        return super.dispatchTouchEvent(event)
    }

    /**
     * Unlike moveCameraTo, this delegates to MapViewHolder.applyZoom and falls back to
     * DEFAULT_ZOOM, which is also 10.
     */
    fun animateTo(latLng: GeoPoint, zoom: Float?) {
        mapManager?.let { manager ->
            MapViewHolder.applyZoom(manager, Point(latLng.latitude, latLng.longitude), zoom ?: ZoomListener.DEFAULT_ZOOM)
        }
    }


    /**
     * Drops the listener and the settings, so later camera calls are no-ops until initMap runs
     * again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mapManager?.setListener(null)
        mapManager = null
    }

    /**
     * Receives the zoom as text from ZoomListener.onMapReady; while it is null, nobody is
     * notified.
     */
    var onZoomChanged: ((String) -> Unit)? = null

    companion object {

        class ZoomListener(private val mapManager: MapKitSettings, private val view: BottomSheetMapView) : MapViewHolder.MapObjectListener<MapView, Map, Point> {

            /**
             * On each callback the zoom is reported and then clamped. A reading of 24 moves the
             * camera to 23 and a reading of -1 moves it to 0; values in between are left alone.
             */
            override fun onMapReady() {
                val zoom = mapManager.currentZoom()
                view.onZoomChanged?.invoke("$zoom")
                if (zoom > MAX_ZOOM) {
                    BottomSheetMapView.zoomTo(view, MAX_ZOOM)
                } else if (zoom < MIN_ZOOM) {
                    BottomSheetMapView.zoomTo(view, MIN_ZOOM)
                }
            }

            override fun onMapChanged(map: Map) {
                // nothing
            }

            override fun onLocationSelected(location: Point) {
            } // nothing

            override fun onLocationCleared(location: Point) {
            } // nothing

            companion object {
                const val MAX_ZOOM = 23f
                const val MIN_ZOOM = 0f
                const val DEFAULT_ZOOM = 10f
            }
        }

        /**
         * Moves map.map directly, keeping the current target, azimuth and tilt and changing only
         * the zoom, with a zero-length linear animation and no completion callback.
         */
        fun zoomTo(map: BottomSheetMapView, zoom: Float) {
            map.mapManager?.let {
                map.map.move(
                        CameraPosition(it.currentTarget(), zoom, it.currentAzimuth(), it.currentTilt()),
                        Animation(Animation.Type.LINEAR, .0f),
                        null,
                )
            }
        }

        /**
         * Zooms in two levels on the given point, for example from 12 to 14; this does nothing
         * before initMap.
         */
        fun centerOn(map: BottomSheetMapView, point: Point) {
            map.mapManager?.let {
                MapViewHolder.applyZoom(it, point, it.currentZoom() + 2f)
            }
        }
    }
}
