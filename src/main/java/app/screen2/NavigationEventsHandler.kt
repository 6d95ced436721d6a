/*
 * Replays WebViewNavigator events onto a WebView: invoking the handler collects navigator.events,
 * and each LoadData or LoadUrl event becomes the matching WebView load call.
 */
package app.screen2

import android.webkit.WebView
import app.screen2.WebViewNavigator.Event
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEventsHandler(
    private val navigator: WebViewNavigator,
    private val view: WebView,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // collect suspends until the flow completes or throws; cancelling the calling coroutine
        // stops it.
        navigator.events.collect(NavigationCollector(view))
    }

    private class NavigationCollector(
        private val view: WebView,
    ) : FlowCollector<Event> {
        override suspend fun emit(value: Event) {
            when (val event = value) {
                is Event.LoadData -> with(event) {
                    // Arguments follow the WebView parameter order: base URL, data, MIME type,
                    // encoding, history URL.
                    view.loadDataWithBaseURL(
                        baseUrl,
                        html,
                        mimeType,
                        encoding,
                        historyUrl,
                    )
                }
                is Event.LoadUrl -> with(event) {
                    view.loadUrl(url, additionalHttpHeaders)
                }
            }
        }
    }
}
