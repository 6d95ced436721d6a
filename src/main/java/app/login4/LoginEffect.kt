package app.login4

import app.callcenter.CallCityArgs
import mvi.Effect

sealed class LoginEffect : Effect {

  /**
   * A data class, so effects with equal args compare equal.
   */
  data class ToCallCenterBottomSheet(val args: CallCityArgs) : LoginEffect()

}
