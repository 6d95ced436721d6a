package app.location.mapper

import app.mappers.toCityInfo
import app.mappers.toExpressAddressInfo
import location.CitySelection
import ru.teldevex.petshop.network.models.response.LocationResponse

/**
 * The server's location (city + express address) -> the app's CitySelection. Written from its callers
 * (GetLocationInteractor, Post/DeleteExpressAddressUseCase). The express API may answer with no body: that is
 * no location to keep, so it fails like a server error would.
 */
object LocationMapper {
    fun toCitySelection(response: LocationResponse?): CitySelection {
        checkNotNull(response) { "The server answered with no location" }
        return CitySelection(response.city.toCityInfo(), response.expressAddress?.toExpressAddressInfo())
    }
}
