/*
 * Flags per timeline mode: PURCHASE_RESULT highlights the price and is the purchase flow;
 * PURCHASE_CONFIRM highlights the price and shows price info.
 */
package app.autoorder2.timeline

enum class TimelineOptions(
    val highlightsPrice: Boolean = false,
    val showsPriceInfo: Boolean = false,
    val isPurchaseFlow: Boolean = false
) {
    DEFAULT,
    AUTOORDER,
    PURCHASE_RESULT(true, isPurchaseFlow = true),
    PURCHASE_CONFIRM(true, true)
}
