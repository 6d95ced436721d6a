package app.di.inject

import app.location.CityRepository
import kotlinx.coroutines.coroutineScope
import ru.teldevex.petshop.network.models.location.CityInfo

class SearchCitiesUseCase(private val locationRepository: CityRepository) {

    /**
     * coroutineScope suspends until every child started inside it finishes. A failure cancels the
     * scope and is rethrown to the caller.
     */
    suspend operator fun invoke(query: String) : List<CityInfo> = coroutineScope {
        locationRepository.findCity(query)
    }

    /** The same search under the name the city selection calls. */
    suspend fun searchCities(query: String): List<CityInfo> = invoke(query)
}
