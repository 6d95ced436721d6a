/*
 * Lists the user inputs of the address screen as ViewAction values. Clicks and the swipe are
 * argument-less objects, while each text-field change carries the field's new text.
 */
package app.address

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed interface AddressScreenEvent : ViewAction {
    data object OnCancelClick : AddressScreenEvent

    data object OnAddressClick : AddressScreenEvent

    data object OnAddressDetailsButtonClick : AddressScreenEvent

    data object OnSaveButtonClick : AddressScreenEvent

    data object OnDeleteButtonClick : AddressScreenEvent

    data object OnCityClick : AddressScreenEvent

    data object OnShowUserLocationClick : AddressScreenEvent

    /**
     * value is the raw text as typed. This type does no parsing, so entrance, floor and intercom
     * also arrive as strings.
     */
    data class OnApartmentValueChange(val value: String) : AddressScreenEvent

    /**
     * Only the apartment field has its own clear event, separate from a value change to empty
     * text.
     */
    data object OnApartmentClearClick : AddressScreenEvent

    data class OnEntranceValueChange(val value: String) : AddressScreenEvent

    data class OnFloorValueChange(val value: String) : AddressScreenEvent

    data class OnIntercomValueChange(val value: String) : AddressScreenEvent

    data class OnCommentValueChange(val value: String) : AddressScreenEvent

    data object OnSwipeDown : AddressScreenEvent
}
