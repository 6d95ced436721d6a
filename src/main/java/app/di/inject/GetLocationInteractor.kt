/*
 * Reads the current city selection from the repository's observed state, and syncs it from the
 * profile.
 */
package app.di.inject

import app.location.CityRepository
import app.location.mapper.LocationMapper
import location.CitySelection
import app.profile3.ProfileRepository

class GetLocationInteractor(
    val locationRepository: CityRepository,
    private val profileRepository: ProfileRepository
) {

    fun getLocation(): CitySelection = locationRepository.observeLocation().value

    /**
     * The profile's location replaces the repository's cart before it is returned.
     */
    suspend fun synchronize(): CitySelection =
        profileRepository.loadLocation()
            .let(LocationMapper::toCitySelection)
            .also { locationRepository.updateCart(it) }
}
