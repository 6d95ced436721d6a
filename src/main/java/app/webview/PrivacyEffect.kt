/*
 * One-shot privacy screen effects; ToBrowser carries the URL to open.
 */
package app.webview

sealed class PrivacyEffect {

    class ToBrowser(val url: String) : PrivacyEffect()
}
