package app.deliveryschedule

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.autoorder2.AutoOrderPattern

/**
 * Starts with no pattern, so the first render hides the timeline.
 */
data class DeliveryScheduleViewState(
    val autoOrderPattern: AutoOrderPattern? = null,
) : ViewState {

}
