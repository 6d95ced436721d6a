/*
 * Effects for the cart exceptions flow, in which Dismiss is the only one defined.
 */
package app.cart7

import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed interface CartExceptionAction : Effect {
    data object Dismiss : CartExceptionAction
}
