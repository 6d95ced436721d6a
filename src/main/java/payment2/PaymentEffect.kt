/*
 * Defines the closed set of effects, each wrapping one argument object; they are plain classes, so
 * two effects with equal arguments are not equal.
 */
package payment2

import app.callcenter.CallCityArgs
import app.parcel.PaymentTypeNavArgs
import app.teltevel.ui.TelteVelNavArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

internal sealed interface PaymentEffect : Effect {
    class NavigateTo(val destination: CallCityArgs) : PaymentEffect
    class ShowResult(val result: PaymentTypeNavArgs) : PaymentEffect
    class ShowOrder(val order: TelteVelNavArgs) : PaymentEffect
}
