/*
 * Effects for the pickup sheet: get directions to a point, call a phone number, move the map
 * camera with a MapKit animation, or dismiss.
 */
package app.pickup2

import geo.GeoPoint
import app.map.CameraPoint
import com.yandex.mapkit.Animation
import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed interface PickupSheetEvent: Effect {
    data class OnGetDirectionsClick(val latLng: GeoPoint): PickupSheetEvent
    data class OnPhoneCallClick(val phone: String): PickupSheetEvent
    data class MoveMapCameraWithAnimation(val position: CameraPoint, val animation: Animation): PickupSheetEvent
    data object Dismiss: PickupSheetEvent
}
