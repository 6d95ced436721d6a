/*
 * Lists the user actions a screen's view sends as one sealed hierarchy, so a when over UiEvent is
 * checked for exhaustiveness. Actions without parameters are data objects; the rest carry the
 * clicked item or its identifiers.
 */
package app.events2

import app.badge.position.BadgePosition
import direction.Direction
import app.profile.Banner
import checkout.model.UpcomingOrder
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class UiEvent : ViewAction {
    // Common
    data object OnRetryLoadingClick: UiEvent()

    data object OnStart : UiEvent()
    data class OnAddressClick(val carrierId: Int, val id: Int) : UiEvent()
    data class OnPayButtonClick(val order: UpcomingOrder) : UiEvent()
    data class OnPhoneClick(val phone: String) : UiEvent()
    /**
     * Holds both the scroll direction and the index of the slide reached.
     */
    data class OnManualScroll(val direction: Direction, val slideNumber: Int) : UiEvent()
    data class OnOrderClick(val order: UpcomingOrder) : UiEvent()
    data class OnBannerClick(val banner: Banner) : UiEvent()

    // Quick menu
    data class OnMyOrdersClick(val location: BadgePosition) : UiEvent()
    data class OnMyDataClick(val location: BadgePosition) : UiEvent()
    data class OnFavoriteClick(val location: BadgePosition) : UiEvent()
    data object OnVetCabinetClick : UiEvent()
    data object OnBonusesCardClick : UiEvent()
    data object OnGoodsReturnClick : UiEvent()

    // Keybox
    data object OnBuyAgainClick : UiEvent()
    /**
     * url is nullable while trackingNumber is not, so a handler still has the number when no link
     * exists.
     */
    data class OnTrackingNumberClick(
        val url: String?,
        val trackingNumber: String
    ) : UiEvent()
}
