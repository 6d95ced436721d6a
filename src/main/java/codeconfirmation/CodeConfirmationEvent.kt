/*
 * Defines the actions the code-confirmation sheet hands to its view model's onAction.
 */
package codeconfirmation

import bottomsheet.NavigationAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class CodeConfirmationEvent : ViewAction {

    object Dismissed : CodeConfirmationEvent()

    data class CodeEntered(val code: String?) : CodeConfirmationEvent()

    /**
     * When user click on "Change number" button.
     */
    object ChangeNumberRequested : CodeConfirmationEvent()

    /**
     * Also a NavigationAction; ScreenActionDispatcher's kind 0 returns it after passing refreshed
     * args to onNavigate.
     */
    object RetryRequested : CodeConfirmationEvent(), NavigationAction

    object CancelRequested : CodeConfirmationEvent()
}
