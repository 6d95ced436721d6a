/*
 * Loads the city, profile card and favorites count, then replaces the screen state with content
 * built from them.
 */
package app.more.screen

import app.screen.contract.ScreenState

internal suspend fun fetchProfileInfoSuspend(viewModel: MoreViewModel) {
    val activeCity = viewModel.component.second.synchronize().cityOrDefault
    val profileInfo = viewModel.component.first()
    val favoritesCount = viewModel.component.fifth()
    val loadedState = ScreenState.Content(
        cardInfo = profileInfo.cardInfo,
        cityInfo = activeCity,
        favoritesCount = favoritesCount?.toString()
    )
    viewModel.setCurrentState(loadedState)
}
