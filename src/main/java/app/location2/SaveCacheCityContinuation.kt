package app.location2

import location.CitySelection
import ru.teldevex.petshop.network.models.location.CityInfo

internal suspend fun saveCacheCity(repositoryImpl: LocationRepositoryImpl, city: CityInfo?) {
        // Persists the city before touching the in-memory state; a null city is written as the
        // JSON null literal.
        repositoryImpl.cityStorable.b(repositoryImpl.moshi.adapter(CityInfo::class.java).toJson(city))
        // Retries until the state is replaced without a concurrent change in between.
        while (true) {
            val value: CitySelection = repositoryImpl.location.value
            // A null argument falls back to the app's fallback city; the new selection always
            // drops any express address.
            val resolvedCity = city ?: repositoryImpl.getCurrentCity()
            if (repositoryImpl.location.compareAndSet(value, CitySelection(resolvedCity, null))) break
        }
    }
