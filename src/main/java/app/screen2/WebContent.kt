package app.screen2

/**
 * Content for web view to load.
 */
public sealed class WebContent {

    /**
     * Loads the given URL.
     */
    public data class Url(val url: String, val additionalHttpHeaders: Map<String, String>) : WebContent()

    /**
     * Loads the given data into this WebView, using baseUrl as the base URL for the content.
     */
    public data class Data(
        val data: String,
        val baseUrl: String?,
        val encoding: String,
        val mimeType: String?,
        val historyUrl: String?,
    ) : WebContent()
}
