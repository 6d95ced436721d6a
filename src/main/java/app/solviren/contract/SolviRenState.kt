/*
 * The screen state is either Loading or Content. Content carries the city, its addresses, a
 * warning flag and its own isLoading flag, so loading can be shown while content stays on screen.
 */
package app.solviren.contract

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.profile.ProfileAddress
import ru.teldevex.petshop.network.models.location.CityInfo

sealed class SolviRenState : ViewState {
    /** State indicating loading */
    data object Loading : SolviRenState()

    /** State to display content */
    data class Content(
        val city: CityInfo,
        val addresses: List<ProfileAddress>,
        val isWarningVisible: Boolean,
        val isLoading: Boolean
    ) : SolviRenState()
}
