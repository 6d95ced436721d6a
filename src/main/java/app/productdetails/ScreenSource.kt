package app.productdetails

/**
 * Where the product card was opened from when no screen of the app opened it (ProductArgs.source); its
 * analyticsName goes with the "card.open" event as "sourceScreen". Callers name it also Rg.ScreenSource.
 */
enum class ScreenSource(val analyticsName: String) {
    /** Opened by tapping a push notification. */
    Push("push"),

    /** Opened by a deeplink (a VIEW intent the server resolved to the product). */
    Link("link"),
}
