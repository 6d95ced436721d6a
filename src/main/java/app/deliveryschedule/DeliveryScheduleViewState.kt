package app.deliveryschedule

import app.arch.ViewState
import app.autoorder2.AutoOrderPattern

/**
 * Starts with no pattern, so the first render hides the timeline.
 */
data class DeliveryScheduleViewState(
    val autoOrderPattern: AutoOrderPattern? = null,
) : ViewState {

}
