/*
 * Immutable view state for the edit-address screen, implementing ViewState: the title, map
 * placemarks, city, the address text fields, and flags for showing the address details and the
 * save and delete buttons.
 */
package app.address

import app.map.MarkerModel
import format.describeList
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class EditAddressViewState(
    val title: String,
    val placemarks: List<MarkerModel>,
    val city: CityState,
    val address: String,
    val apartment: String,
    val isAddressDetailsVisible: Boolean,
    val entrance: String,
    val floor: String,
    val intercom: String,
    val comment: String,
    val isSaveButtonEnabled: Boolean,
    val isSaveButtonLoading: Boolean,
    val isDeleteButtonVisible: Boolean,
) : ViewState {
    /**
     * Empty starting state: every text field is blank, there are no placemarks, city is a default
     * CityState, and every flag is false, so save starts disabled and not loading.
     */
    constructor() : this("", emptyList(), CityState(), "", "", false, "", "", "", "", false, false, false)

    // Placemarks are rendered through a shared list formatter instead of the list's own toString.
    override fun toString(): String =
        "EditAddressViewState(title=$title, placemarks=${describeList(placemarks)}, city=$city, " +
            "address=$address, apartment=$apartment, isAddressDetailsVisible=$isAddressDetailsVisible, " +
            "entrance=$entrance, floor=$floor, intercom=$intercom, comment=$comment, " +
            "isSaveButtonEnabled=$isSaveButtonEnabled, isSaveButtonLoading=$isSaveButtonLoading, " +
            "isDeleteButtonVisible=$isDeleteButtonVisible)"
}
