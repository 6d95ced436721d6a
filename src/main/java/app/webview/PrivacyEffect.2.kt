/*
 * A single effect that asks for the given url to be opened in a browser.
 */
package app.webview

import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed class PrivacyEffect : Effect {
    data class ToBrowser(
        val url: String
    ) : PrivacyEffect()
}
