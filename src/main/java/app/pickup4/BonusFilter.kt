package app.pickup4

/**
 * The stores and pickup-point filter chips: all points, one per carrier (the shop's own, X5, RetailCRM, DaData,
 * the post: carrier ids 1, 2, 3, 4, 6) and the shop's services. Declared nowhere; written from the stores screen's
 * and the pickup picker's callers, which sort the chips in this order.
 */
enum class BonusFilter {
    ALL,
    PETSHOP,
    CARRIER_X5,
    CARRIER_RETAILCRM,
    CARRIER_DADATA,
    CARRIER_POST,
    WITH_GROOMING,
    WITH_VET_CABINET,
    PAYMENT_ON_SITE,
    ACTIVE_LOGISTIC,
}
