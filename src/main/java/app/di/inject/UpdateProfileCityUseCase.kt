/*
 * Switches the user's city. The profile city is saved and products reloaded only when the
 * refresh-token check passes.
 */
package app.di.inject

import app.domain.profile.IsRefreshTokenValidUseCase
import app.location.CityRepository
import location.CitySelection
import app.profile3.ProfileRepository
import ru.teldevex.petshop.network.models.location.CityInfo

class UpdateProfileCityUseCase(
    private val profileRepository: ProfileRepository,
    private val locationRepository: CityRepository,
    private val isRefreshTokenValidUseCase: IsRefreshTokenValidUseCase
) {

    suspend operator fun invoke(
        cityInfo: CityInfo,
    ) {
        if (isRefreshTokenValidUseCase()) {
            profileRepository.updateCity(cityInfo.id)
            locationRepository.loadProducts()
        }

        // Runs whether or not the token check passed, so a user without a valid refresh token
        // still gets the cart set to this city with a null second CitySelection value.
        locationRepository.updateCart(CitySelection(cityInfo, null))

    }

    /** The same update under the name the city screens call. */
    suspend fun updateProfileCity(cityInfo: CityInfo) = invoke(cityInfo)

}
