/*
 * Three Effect results carrying an Int code, a JalleTroNavArgs or an AutoOrderBlockerNavArgs;
 * being sealed, a when over them can be exhaustive.
 */
package app.cart10

import cart.autoorder.blocker.AutoOrderBlockerNavArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect
import jalletro.JalleTroNavArgs

internal sealed class Outcome : Effect {

    class CodeOutcome(
        val code: Int
    ) : Outcome()

    class ErrorOutcome(
        val error: JalleTroNavArgs
    ) : Outcome()

    class Failure(
        val cause: AutoOrderBlockerNavArgs
    ) : Outcome()
}
