package app.screen.contract

import information.Information
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/**
 * User actions sent to the screen; data objects carry no payload, so repeated clicks compare
 * equal.
 */
sealed class ScreenEvent : ViewAction {

    data object OnStartScreen : ScreenEvent()

    data class OnInformationClick(val information: Information) : ScreenEvent()

    data object OnRetryLoadingClick : ScreenEvent()

    data object OnOrdersClick : ScreenEvent()

    data object OnFavoritesClick : ScreenEvent()

    data object OnStoresClick : ScreenEvent()

    data object OnVetCabinetClick : ScreenEvent()

    data object OnBonusesCardClick : ScreenEvent()
}
