/*
 * Builds delivery info arguments titled with the current city's short name.
 */
package app.more.screen

import app.screen.contract.ScreenState
import feature.info.model.InfoNavArgs

internal suspend fun onInformationClickedSuspend(viewModel: MoreViewModel): InfoNavArgs {
    val content = viewModel.component.getContentDeliveryUseCase.invoke(null).content
    // The title is null unless the state is Content with a city.
    val title = (viewModel.getCurrentState() as? ScreenState.Content)?.cityInfo?.shortName
    return InfoNavArgs(
        content = content,
        title = title
    )
}
