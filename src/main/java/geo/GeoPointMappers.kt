package geo

import ru.teldevex.petshop.network.models.response.LocationGeoResponse

/** The point of a found address (declared nowhere; SearchAddressUseCase names it): none without both coordinates. */
fun LocationGeoResponse?.toGeoPoint(): GeoPoint? {
    val latitude = this?.lat?.toDoubleOrNull() ?: return null
    val longitude = lng?.toDoubleOrNull() ?: return null
    return GeoPoint(latitude, longitude)
}
