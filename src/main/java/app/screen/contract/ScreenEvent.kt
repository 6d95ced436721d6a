/*
 * User actions the screen sends to its logic. These are the screen start, a retry after failed
 * loading, a click on an information item carrying that item, and clicks on the orders, favorites,
 * stores, vet cabinet and bonuses card entries.
 */
package app.screen.contract

import information.Information
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class ScreenEvent : ViewAction {

    data object StartScreen : ScreenEvent()

    data class InformationClick(val information: Information) : ScreenEvent()

    data object RetryLoadingClick : ScreenEvent()

    data object OrdersClick : ScreenEvent()

    data object FavoritesClick : ScreenEvent()

    data object StoresClick : ScreenEvent()

    data object VetCabinetClick : ScreenEvent()

    data object BonusesCardClick : ScreenEvent()
}
