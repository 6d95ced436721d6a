/*
 * Home screen view states: either Loading, which holds no data, or Content.
 */
package app.events2

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.listeners2.Slide
import ru.teldevex.petshop.domain.profile.models.CardInfo

sealed class HomeState : ViewState {

    data object Loading : HomeState()

    /**
     * The bonus card and the favorite count may each be null independently of the slides.
     */
    data class Content(
        val slides: List<Slide>,
        val bonusesCard: CardInfo?,
        val favoriteCount: Int?
    ) : HomeState()
}
