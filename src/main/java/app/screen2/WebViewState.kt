/*
 * Holds Compose snapshot state for one web view, so reads recompose on change: title, current
 * content, loading state, back and forward availability, and an event list.
 */
package app.screen2

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

@Stable
internal class WebViewState(url: WebContent?) {

    val title = mutableStateOf<String?>(null)

    val currentUrl = mutableStateOf(url)

    val loadingState = mutableStateOf<LoadingState>(LoadingState.Idle)

    val canGoBack = mutableStateOf<Boolean?>(null)

    val canGoForward = mutableStateOf<Boolean?>(null)

    val events = mutableStateListOf<OrderFormItem>()
}
