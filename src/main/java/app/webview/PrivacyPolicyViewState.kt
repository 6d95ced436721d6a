/*
 * The title and url of the privacy policy page; both default to empty.
 */
package app.webview

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

data class PrivacyPolicyViewState(
    val title: String = "",
    val url: String = ""
) : ViewState
