/*
 * Two kinds of camera move for a MapKit map: an immediate jump to a position, or an animated move.
 */
package app.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition

sealed class CameraUpdate {
    data class MoveCamera(val position: CameraPosition) : CameraUpdate()
    data class MoveCameraWithAnimation(val position: CameraPosition, val animation: Animation) :
        CameraUpdate()
}
