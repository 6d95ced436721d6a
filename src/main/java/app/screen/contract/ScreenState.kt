/*
 * View states of the screen: loading, error, or content. Content holds optional card info,
 * optional city info (null unless given) and the favorites count as text.
 */
package app.screen.contract

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.teldevex.petshop.domain.profile.models.CardInfo
import ru.teldevex.petshop.network.models.location.CityInfo

sealed class ScreenState : ViewState {

    data object Loading : ScreenState()

    data object Error : ScreenState()

    data class Content(
        val cardInfo: CardInfo?,
        val cityInfo: CityInfo? = null,
        val favoritesCount: String?,
    ) : ScreenState()
}
