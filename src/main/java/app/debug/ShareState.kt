/*
 * One-off share effect: either nothing to share, or a message to share.
 */
package app.debug

import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class ShareState : Effect {

  object Idle : ShareState()

  data class Share(val message: String) : ShareState()

}
