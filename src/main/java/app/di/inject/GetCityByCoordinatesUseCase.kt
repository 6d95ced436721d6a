/*
 * Picks the current city, trying a fresh cart load first once a city is chosen.
 */
package app.di.inject

import app.location.CityRepository
import ru.teldevex.petshop.network.models.location.CityInfo

class GetCityByCoordinatesUseCase(
    private val locationRepository: CityRepository
) {
    suspend operator fun invoke(): CityInfo? {
        if (!locationRepository.isCityChosen()) return locationRepository.getCurrentCity()
        // Any failure while loading or saving falls back to the stored city, then to the current
        // one.
        return runCatching {
            locationRepository.loadCart()
                .let { locationRepository.saveCity(it) }
                .also { locationRepository.saveCityInfo(it) }
        }.getOrNull()
            ?: locationRepository.loadCity()
            ?: locationRepository.getCurrentCity()
    }
}
