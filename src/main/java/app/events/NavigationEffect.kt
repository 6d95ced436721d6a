/*
 * Defines a closed set of Effect types, each carrying only the value it needs: text to copy, a
 * number to dial, or arguments for a bottom sheet.
 */
package app.events

import app.callcenter.CallCityArgs
import app.teltevel.ui.TelteVelNavArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class NavigationEffect : Effect {
    data class CopyToBuffer(val trackingNumber: String) : NavigationEffect()

    data class CallToPhoneNumber(val phone: String) : NavigationEffect()

    data class ToTelteVelBottomSheet(val args: TelteVelNavArgs) : NavigationEffect()

    data class ToCallCenterBottomSheet(val args: CallCityArgs) : NavigationEffect()
}
