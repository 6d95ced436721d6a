/*
 * Defines the user actions sent from the address list screen as ViewAction values: adding,
 * choosing or editing a ProfileAddress, cancelling, tapping the city, saving and swiping down.
 */
package app.solviren.contract

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.profile.ProfileAddress

sealed interface AddressListEvent : ViewAction {
    data object OnAddAddressClick : AddressListEvent

    data class OnAddressClick(val address: ProfileAddress) : AddressListEvent

    data class OnEditAddressClick(val address: ProfileAddress) : AddressListEvent

    data object OnCancelClick : AddressListEvent

    data object OnCityClick : AddressListEvent

    data object OnSaveButtonClick : AddressListEvent

    data object OnSwipeDown : AddressListEvent
}
