package jalletro

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * States of the bonuses write-off sheet, as JalleTroViewModel sets them and JalleTroFragment renders them.
 */
sealed class JalleTroViewState : ViewState {

    data object Idle : JalleTroViewState()

    /** The sheet opens with the cap and the amount written off before. */
    data class Ready(val maxBonuses: Int, val usedBonuses: Int) : JalleTroViewState()

    /** An accepted amount: the price left to pay. */
    data class Updated(val remainingPrice: Int) : JalleTroViewState()

    /** A refused amount: the cap to fall back to and why it was refused. */
    data class Error(val maxBonuses: Int, val reason: Reason) : JalleTroViewState() {
        enum class Reason { NO_AVAILABLE, REACH_LIMIT }
    }

    data class Loading(val loading: Boolean) : JalleTroViewState()
}
