package app.screen2

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

/**
 * Data class representing a WebView error that occurred during the use of the WebView Composable
 *
 * @property request the request that was being made when the error occurred
 * @property error the [WebResourceError] that triggered this call
 */
public data class WebViewError(val request: WebResourceRequest?, val error: WebResourceError)
