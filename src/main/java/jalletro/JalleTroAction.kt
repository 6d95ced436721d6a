package jalletro

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/**
 * Actions the bonuses sheet sends to JalleTroViewModel. Amounts are whole bonus units.
 */
sealed class JalleTroAction : ViewAction {

    data class BonusesInput(val bonuses: Int) : JalleTroAction()

    data class WriteOff(val bonuses: Int) : JalleTroAction()

    /**
     * The message is already resolved text; the view model wraps it as a general server error.
     */
    data class ShowErrorBanner(val message: String) : JalleTroAction()
}
