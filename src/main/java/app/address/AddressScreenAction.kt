/*
 * Defines the one-off actions the address screen emits as Effect values: navigation requests that
 * carry their nav arguments, a dismiss, and camera moves with or without an animation.
 */
package app.address

import app.address.search.SearchAddressNavArgs
import app.map.CameraPoint
import app.nav.args.EditAddressNavArgs
import city.selection.CitySelectionNavArgs
import com.yandex.mapkit.Animation
import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed interface AddressScreenAction : Effect {
    data class SearchAddressRequest(val args: SearchAddressNavArgs) : AddressScreenAction

    data class DeleteAddressRequest(val args: EditAddressNavArgs) : AddressScreenAction

    data class OpenCitySelection(val args: CitySelectionNavArgs) : AddressScreenAction

    data object DismissAction : AddressScreenAction

    data class MoveCameraToPosition(val position: CameraPoint) : AddressScreenAction

    /**
     * Unlike MoveCameraToPosition, this carries the map Animation to apply along with the target
     * point.
     */
    data class MoveCameraWithAnimation(val position: CameraPoint, val animation: Animation) : AddressScreenAction
}
