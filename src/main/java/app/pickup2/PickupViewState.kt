/*
 * Holds the pickup screen's display data. Every field defaults to null, false or empty, so
 * PickupViewState() is the empty state.
 */
package app.pickup2

import app.map.MarkerModel
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.pickup4.PickupInfo

data class PickupViewState(
    val pickupInfo: PickupInfo? = null,
    val tariff: Int? = null,
    val pickupDaysText: String? = null,
    val isShowTakeButton: Boolean = false,
    val placemarks: List<MarkerModel> = emptyList(),
) : ViewState
