package app.screen2

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView

/**
 *A wrapper around the Android View WebView to provide a basic WebView composable.
 *
 * If you require more customisation you are most likely better rolling your own and using this
 * wrapper as an example.
 *
 * This is NOT an API surface wide wrapper, but a convenient behavioral surface for an out of the
 * box experience.
 *
 * @param state An object describing the next navigation request of this WebView. May be used to
 * load URLs or HTML data into this WebView.
 * @param modifier A compose modifier
 * @param captureBackPresses Set to true to have this Composable capture back presses and navigate
 * the WebView back
 * @param onCreated Function to run with WebView to allow configuring
 * @param onDispose Function to run with WebView when the composable is disposed
 * @param client Provides access to WebViewClient that can be configured.
 * @param chromeClient Provides access to WebChromeClient that can be configured.
 * @param factory Provides a way to provide a custom WebView. Note: You MUST pass the [context]
 * downstream
 */
@Suppress("DEPRECATION")
@Composable
internal fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: (WebView) -> Unit = {},
    onDispose: (WebView) -> Unit = {},
    client: RememberableWebViewClient = remember { RememberableWebViewClient() },
    chromeClient: RememberableWebChromeClient = remember { RememberableWebChromeClient() },
    factory: (Context.() -> WebView)? = null
) {
    BoxWithConstraints(modifier) {
        val webView = state.webView
        val viewState = state.viewState
        // Keeps the latest onDispose, so disposal calls the current lambda rather than the one
        // captured when the effect started.
        val currentOnDispose by rememberUpdatedState(onDispose)

        // Reads the view at press time; does nothing until the factory has stored one.
        BackHandler(captureBackPresses && state.canGoBack.value == true) { viewState.value?.goBack() }

        val lifecycle = LocalLifecycleOwner.current.lifecycle
        AndroidView(
            factory = WebViewFactory(
                viewFactory = factory,
                width = this.constraints.maxWidth,
                height = this.constraints.maxHeight,
                viewConfigurator = {
                    this.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    onCreated(this)
                },
                webViewClient = client,
                chromeClient = chromeClient,
                viewState = viewState
            )
        )

        if (webView != null) {
            // The observer is removed in onDispose, so it never outlives this view.
            DisposableEffect(lifecycle, webView) {
                val lifecycleObserver = WebViewLifecycleObserver(webView)
                lifecycle.addObserver(lifecycleObserver)

                onDispose {
                    currentOnDispose(webView)

                    lifecycle.removeObserver(lifecycleObserver)
                    // Loading is stopped before destroy, which must come last because the view is
                    // unusable after it.
                    webView.stopLoading()
                    webView.destroy()
                }
            }
        }

        // Restarts whenever the view or navigator changes; while the view is null, no events are
        // handled.
        LaunchedEffect(webView, navigator) {
            with(navigator) { webView?.handleNavigationEvents() }
        }

        LaunchedEffect(webView, state) {
            if (webView == null) return@LaunchedEffect

            // snapshotFlow skips values equal to the previous one, so assigning an equal Url again
            // triggers no load.
            snapshotFlow { state.content }.collect { content ->
                when (content) {
                    is WebContent.Url -> {
                        val currentUrl = content.url
                        // Reloads when the requested URL is already shown instead of loading it
                        // again.
                        if (webView.url == content.url && currentUrl != null) {
                            webView.reload()
                        } else {
                            webView.loadUrl(currentUrl, content.additionalHttpHeaders)
                        }
                    }
                    is WebContent.Data -> {
                    }
                }
            }
        }
    }
}
