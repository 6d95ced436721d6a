/*
 * Defines the navigation effects a screen can emit as one sealed set, so a handler can branch on
 * them exhaustively; each subtype carries the argument object or raw value its destination needs.
 */
package app.events2

import app.callcenter.CallCityArgs
import app.teltevel.ui.TelteVelNavArgs
import loyalty.LoyaltyCardsNavArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect
import app.pickup.PickupArgs

sealed class NavigationEvent : Effect {
    data class ToTelteVel(val args: TelteVelNavArgs) : NavigationEvent()

    // Keybox
    data class CopyToBuffer(val trackingNumber: String) : NavigationEvent()
    data class CallToPhoneNumber(val phone: String) : NavigationEvent()

    // Call city
    data class ToCallCenterBottomSheet(
        val args: CallCityArgs,
    ) : NavigationEvent()

    // PickupPoints
    data class ToPickup(
        val args: PickupArgs
    ) : NavigationEvent()

    data class ToLoyaltyCardsDialog(
        val args: LoyaltyCardsNavArgs
    ) : NavigationEvent()
}
