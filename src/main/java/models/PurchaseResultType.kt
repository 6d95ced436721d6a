package models

/**
 * The `type` query of PurchaseApi.getPurchaseResult: which result of a purchase the server reports.
 */
object PurchaseResultType {
    /** The purchase's plain result (paid, failed or still in progress). */
    const val DEFAULT = "default"
}
