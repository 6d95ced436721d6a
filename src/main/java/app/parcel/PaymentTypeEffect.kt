/*
 * Declares one effect, which closes the payment type view.
 */
package app.parcel

import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class PaymentTypeEffect : Effect {
    object CloseEffect : PaymentTypeEffect()
}
