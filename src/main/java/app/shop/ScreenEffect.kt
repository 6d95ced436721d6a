package app.shop

import app.pickup.PickupArgs
import app.teltevel.ui.TelteVelNavArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

/**
 * One-shot effects of the catalog home (CatalogViewModel -> HandleSideEffects). Written from its callers; not
 * sealed: HandleSideEffects handles the screen's own effects and leaves ShowError to the error display.
 */
abstract class ScreenEffect : Effect {
    data class LaunchPermissions(val permissions: List<String>) : ScreenEffect()
    data class ShowError(val message: String, val messageDetails: String) : ScreenEffect()
    data class CopyToBuffer(val trackingNumber: String) : ScreenEffect()
    data class ToPickup(val args: PickupArgs) : ScreenEffect()
    data class CallToPhoneNumber(val phone: String) : ScreenEffect()
    data class ToTelteVel(val args: TelteVelNavArgs) : ScreenEffect()
}
