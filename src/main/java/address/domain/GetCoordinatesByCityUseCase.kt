/*
 * Looks up a city's coordinates from the first search result and converts them to a GeoPoint. Any
 * failure, such as no results or a null conversion, returns MoscowCoordinates.moscowCenter
 * instead.
 */
package address.domain

import feature.address.data.AddressRepository
import feature.address.data.FindCityCoordinatesCoroutine
import geo.GeoPoint
import geo.toGeoPoint
import kotlinx.coroutines.ensureActive
import app.location.MoscowCoordinates
import kotlin.coroutines.coroutineContext

class GetCoordinatesByCityUseCase(private val addressRepository: AddressRepository) {

    suspend operator fun invoke(cityName: String): GeoPoint {
        return try {
            // A null from toGeoPoint() is turned into an exception so that it reaches the same
            // fallback.
            addressRepository.tokenManager.execute(FindCityCoordinatesCoroutine(addressRepository, cityName)).first().location.coordinates.toGeoPoint()
                ?: throw IllegalStateException("City $cityName don't have geo in LocationDetailsResponse")
        } catch (e: Throwable) {
            // Cancellation is propagated; any other failure falls back to the default point
            coroutineContext.ensureActive()
            MoscowCoordinates.moscowCenter
        }
    }
}
