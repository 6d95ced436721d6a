/*
 * Shows a page in an embedded WebView with JavaScript and DOM storage on, and reports through a
 * callback when loading starts and ends. The view and its client are made once. Later
 * recompositions only compare the wanted url with the page being shown and load it when the two
 * differ.
 */
package app.web

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A WebView showing [url]; [onLoadingChanged] hears true when a page starts loading and false when
 * it has finished.
 */
@Composable
fun WebViewContent(url: String, onLoadingChanged: (Boolean) -> Unit, modifier: Modifier = Modifier.fillMaxSize()) {
    // The client outlives recompositions, so it reads the latest callback through this state
    // instead of keeping the first one it was given.
    val onLoading = rememberUpdatedState(onLoadingChanged)
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = onLoading.value(true)
                    override fun onPageFinished(view: WebView?, url: String?) = onLoading.value(false)
                }
            }
        },
        update = { view -> if (view.url != url) view.loadUrl(url) },
    )
}
