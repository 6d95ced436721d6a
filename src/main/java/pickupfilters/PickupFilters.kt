package pickupfilters

import app.pickup4.BonusFilter
import app.pickup4.OrderPickupInfo
import geo.GeoPoint

/**
 * The stores screen's filter rules over a shop (declared nowhere; written from the view model's calls and its chip counts:
 * a carrier chip by carrier id, grooming / vet cabinet / active logistic for the shop's own carrier, payment on site).
 */
private val carrierFilters = mapOf(
    1 to BonusFilter.PETSHOP, 2 to BonusFilter.CARRIER_X5, 3 to BonusFilter.CARRIER_RETAILCRM,
    4 to BonusFilter.CARRIER_DADATA, 6 to BonusFilter.CARRIER_POST,
)

/** The response carries no active-logistic flag, so no shop has one. */
val OrderPickupInfo.hasActiveLogistic: Boolean? get() = null

fun OrderPickupInfo.availableFilters(): List<BonusFilter> = listOfNotNull(
    BonusFilter.ALL,
    carrierFilters[carrier.id],
    BonusFilter.WITH_GROOMING.takeIf { carrier.id == 1 && hasGrooming == true },
    BonusFilter.WITH_VET_CABINET.takeIf { carrier.id == 1 && hasVetCabinet == true },
    BonusFilter.PAYMENT_ON_SITE.takeIf { hasOnlinePay },
    BonusFilter.ACTIVE_LOGISTIC.takeIf { carrier.id == 1 && hasActiveLogistic == true },
)

/** A shop matches when it has every selected filter (ALL matches every shop). */
fun OrderPickupInfo.matches(filters: List<BonusFilter>): Boolean = availableFilters().containsAll(filters)

/** The query is looked for in the shop's name, title and address, ignoring case; an empty query matches all. */
fun OrderPickupInfo.matchesQuery(query: String): Boolean =
    listOfNotNull(baseInfo.name, baseInfo.title, addressText, street).any { it.contains(query.trim(), ignoreCase = true) }

fun OrderPickupInfo.toGeoPoint(): GeoPoint? {
    val lat = baseInfo.lat ?: return null
    val lng = baseInfo.lng ?: return null
    return GeoPoint(lat, lng)
}
