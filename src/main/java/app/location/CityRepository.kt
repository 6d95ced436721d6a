/*
 * Declares the contract for choosing, storing and observing the user's city, and for syncing
 * location-bound cart data. The current selection is exposed as a StateFlow. Loading, saving,
 * search and cart calls suspend, while getCurrentCity and isCityChosen are plain synchronous
 * reads.
 */
package app.location

import location.CitySelection
import geo.GeoPoint
import kotlinx.coroutines.flow.StateFlow
import ru.teldevex.petshop.network.models.location.CityInfo
import ru.teldevex.petshop.network.models.request.LocationBody
import ru.teldevex.petshop.network.models.response.LocationResponse

interface CityRepository {
    object MoscowCoordinates {
        /**
         * Fixed Moscow center point.
         */
        val moscowCenter = GeoPoint(55.751011, 37.620384)
    }

    suspend fun getCities(): List<CityInfo>

    fun observeLocation(): StateFlow<CitySelection>

    suspend fun loadCity(): CityInfo?

    suspend fun saveCity(locationBody: LocationBody): CityInfo

    fun getCurrentCity(): CityInfo?

    suspend fun saveCityInfo(cityInfo: CityInfo)

    fun isCityChosen(): Boolean

    suspend fun findCity(name: String): List<CityInfo>
    suspend fun updateCart(citySelection: CitySelection)

    suspend fun loadCart(): LocationBody

    suspend fun saveCart(): LocationResponse?

    suspend fun loadDefaultCart(): LocationBody?

    suspend fun loadProducts(): Unit

    suspend fun postExpressAddress(adsObjectId: Int): LocationResponse?
}
