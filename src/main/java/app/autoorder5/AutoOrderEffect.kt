/*
 * Defines the one-shot effects: a selected index, navigation carrying InfoNavArgs, and a Dialog2
 * carrying TelteVelNavArgs.
 */
package app.autoorder5

import ru.teldevex.roboswag.mvi_arch.marker.Effect
import app.teltevel.ui.TelteVelNavArgs
import feature.info.model.InfoNavArgs

sealed interface AutoOrderEffect : Effect {
    class IndexSelected(val index: Int) : AutoOrderEffect
    class Navigation(val target: InfoNavArgs) : AutoOrderEffect
    class Dialog2(val message: TelteVelNavArgs) : AutoOrderEffect
}
