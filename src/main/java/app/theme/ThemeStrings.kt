/*
 * Resource ids for the receipt's texts, reached through AppTheme.strings; each value is an Android
 * resource id, not text, so callers resolve it with a string or plurals lookup.
 */
package app.theme

import app.R

/** The texts the cart's receipt (app.receipt ReceiptContent) takes through the theme (AppTheme.strings), as resource ids. */
object ThemeStrings {
    val notSpecified: Int = R.string.receipt_not_specified
    val sum: Int = R.string.receipt_sum
    /**
     * A plurals resource, so it is read with a count.
     */
    val receiptProductsHeader: Int = R.plurals.receipt_products_header
    val approximate: Int = R.string.receipt_approximate
    val kilogram: Int = R.string.receipt_kilogram
    val promotions: Int = R.string.receipt_promotions
    val autoOrder: Int = R.string.receipt_auto_order
    val promocode: Int = R.string.receipt_promocode
    val usedBonuses: Int = R.string.receipt_used_bonuses
    val debitedBonuses: Int = R.string.receipt_debited_bonuses
    val deliveryHeader: Int = R.string.receipt_delivery_header
    val delivery: Int = R.string.receipt_delivery_free
    val paymentRowTitle: Int = R.string.receipt_payment_row_title
}
