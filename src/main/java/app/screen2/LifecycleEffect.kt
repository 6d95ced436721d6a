/*
 * Creates the view for an AndroidView factory: it builds or obtains a WebView, configures it,
 * attaches both clients, publishes it through viewState, and returns it wrapped in a FrameLayout
 * of the same size.
 */
package app.screen2

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState

internal class WebViewFactory(
    private val viewFactory: (Context.() -> WebView)?,
    private val width: Int,
    private val height: Int,
    private val viewConfigurator: WebView.() -> Unit,
    private val chromeClient: RememberableWebChromeClient,
    private val webViewClient: RememberableWebViewClient,
    private val viewState: MutableState<WebView?>
) : (Context) -> FrameLayout {

    override fun invoke(context: Context): FrameLayout {
        // Falls back to a plain WebView when no custom factory is supplied.
        val webView = viewFactory?.invoke(context) ?: WebView(context)

        webView.viewConfigurator()
        // Runs after the configurator, so any layout params set there are replaced by the fixed
        // width and height.
        webView.layoutParams = ViewGroup.LayoutParams(width, height)

        webView.webChromeClient = chromeClient
        webView.webViewClient = webViewClient

        viewState.value = webView

        return FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(width, height)
            addView(webView)
        }
    }
}
