/*
 * Parses the link from the view model's arguments, posts the result to a consumer, tracks an
 * analytics event for success or failure, then navigates up.
 */
package app.deeplink

import analytics2.LinkParseResultEvent
import app.link.state.LinkState
import app.navigation.NavigationEvent
import kotlinx.coroutines.CoroutineScope

internal class ParseDeeplinkCoroutine(
    private val viewModel: DeeplinkViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val link = viewModel.args.link
        val result = viewModel.parseDeeplinkUseCase(link)
        viewModel.parseDeeplinkActionConsumer.post(result)
        // A bad link reports failure with source "server" and the lowercased exception type;
        // details report success with the lowercased link type.
        val eventArgs = when (result) {
            is LinkState.BadLink -> LinkParseResultEvent(
                link, false, null, "server", result.cause.exceptionType.name.lowercase()
            )
            is LinkState.Details -> LinkParseResultEvent(
                link, true, result.type.name.lowercase(), null, null
            )
        }
        viewModel.dependencies.analytics.track(eventArgs)
        // Navigation comes only after posting and tracking, so the consumer gets the result first.
        viewModel.sendEffect(NavigationEvent.NavigateUp)
    }
}
