package app.di.inject

import app.location.CityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPopularCitiesUseCase(
    private val locationRepository: CityRepository
) {
    /**
     * The city lookup runs on the IO dispatcher, so callers may invoke it from the main thread.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) { locationRepository.getCities() }

    /** The same list under the name the city selection calls. */
    suspend fun popularCities() = invoke()
}
