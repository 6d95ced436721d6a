package app.deliveryschedule

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.autoorder2.AutoOrderPattern

/**
 * Starts with the pattern from the nav args, so the first render shows its timeline.
 */
data class DeliveryScheduleViewState(
    val autoOrderPattern: AutoOrderPattern? = null,
) : ViewState {

}
