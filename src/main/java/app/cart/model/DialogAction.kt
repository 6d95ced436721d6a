/*
 * One-time Effect that closes the cart dialog; Dismiss carries no data.
 */
package app.cart.model

import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed interface DialogAction : Effect {

    data object Dismiss : DialogAction
}
