package app.cart10

import cart.autoorder.blocker.AutoOrderBlockerNavArgs
import jalletro.JalleTroNavArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

/**
 * One-time effects of the cart screen, handled by the screen's HandleSideEffects (app/cart/action/CartFragmentKt.kt):
 * scroll the list, open the auto-order blocker sheet or the bonuses write-off sheet.
 */
sealed class CartEffect : Effect {
    data class ScrollTo(val index: Int) : CartEffect()
    data class NavigateToAutoOrderBlocker(val navArgs: AutoOrderBlockerNavArgs) : CartEffect()
    data class NavigateToJalleTro(val args: JalleTroNavArgs) : CartEffect()
}
