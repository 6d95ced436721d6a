/*
 * Lists the actions the pickup screen sends: opening the image viewer at a photo position, moving
 * the camera to coordinates, and parameterless clicks and photo-scroll notices.
 */
package app.pickup2

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed interface PickupScreenEvent : ViewAction {
    data class OpenImageViewer(val position: Int) : PickupScreenEvent
    data class MoveCamera(val latitude: Double, val longitude: Double) : PickupScreenEvent
    data object SaveOrderPickup : PickupScreenEvent
    data object OnPhotoScrolled : PickupScreenEvent
    data object OnCancelClick : PickupScreenEvent
    data object OnPhoneCallClick : PickupScreenEvent
    data object OnGetDirectionsClick : PickupScreenEvent
}
