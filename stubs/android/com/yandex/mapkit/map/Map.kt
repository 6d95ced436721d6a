// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls. It draws nothing;
// the Map keeps the camera it is moved to, its placemark collections and its logo alignment.
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Logo

class Map {
    var cameraPosition: CameraPosition = CameraPosition(Point(0.0, 0.0), 10f, 0f, 0f)
        private set
    var isRotateGesturesEnabled: Boolean = true
    val mapObjects = MapObjectCollection()
    val logo = Logo()

    fun move(position: CameraPosition) { cameraPosition = position }

    /** Moves at once (nothing is animated) and reports the move as finished. */
    fun move(position: CameraPosition, animation: Animation, callback: CameraCallback?) {
        cameraPosition = position
        callback?.onMoveFinished(true)
    }

    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }
}
