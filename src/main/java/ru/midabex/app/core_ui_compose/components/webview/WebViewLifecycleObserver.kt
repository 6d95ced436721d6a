/*
 * Keeps a WebView in step with its host: ON_RESUME calls webView.onResume and ON_PAUSE calls
 * webView.onPause, so the view is paused while the screen is not in the foreground; other events
 * are ignored.
 */
package ru.midabex.app.core_ui_compose.components.webview

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class WebViewLifecycleObserver(private val webView: WebView) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> webView.onResume()
            Lifecycle.Event.ON_PAUSE -> webView.onPause()
            else -> Unit
        }
    }
}
