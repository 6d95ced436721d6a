package app.login.state

import app.callcenter.CallCityArgs
import app.mvi.Effect

sealed class LoginEffect : Effect {

    /**
     * Opens the call-center bottom sheet with the given city arguments.
     */
    data class ToCallCenterBottomSheet(val args: CallCityArgs) : LoginEffect()
}
