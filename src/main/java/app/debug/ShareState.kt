package app.debug

import mvi.Effect

/**
 * Sent as an effect; Share holds the text, Idle holds none.
 */
sealed class ShareState : Effect {

  object Idle : ShareState()

  data class Share(val message: String) : ShareState()

}
