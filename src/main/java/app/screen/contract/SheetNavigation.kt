/*
 * One-off navigation effects that open sheets or dialogs. Each carries the navigation arguments it
 * needs: information with its info args, the call center bottom sheet with city args, or the
 * loyalty cards dialog.
 */
package app.screen.contract

import app.callcenter.CallCityArgs
import feature.info.model.InfoNavArgs
import loyalty.LoyaltyCardsNavArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class SheetNavigation : Effect {

    data class Information(
        val information: information.Information, val args: InfoNavArgs
    ) : SheetNavigation()

    data class ToCallCenterBottomSheet(
        val args: CallCityArgs
    ) : SheetNavigation()

    data class LoyaltyCardsDialog(
        val args: LoyaltyCardsNavArgs
    ) : SheetNavigation()
}
