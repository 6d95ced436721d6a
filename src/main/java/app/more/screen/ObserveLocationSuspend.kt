/*
 * When a new city is selected, cached sheet arguments are dropped and the city in content state is
 * updated. Other states stay unchanged.
 */
package app.more.screen

import location.CitySelection
import app.screen.contract.ScreenState

internal suspend fun observeLocationSuspend(viewModel: MoreViewModel, selection: CitySelection) {
    viewModel.cache.clear()
    val state = viewModel.getCurrentState()
    viewModel.setCurrentState((state as? ScreenState.Content)?.copy(cityInfo = selection.city) ?: state)
}
