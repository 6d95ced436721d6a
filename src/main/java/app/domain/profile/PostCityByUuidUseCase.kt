/*
 * Posts a city UUID through the profile repository and maps the city in the response to a
 * CityInfo.
 */
package app.domain.profile

import app.mappers.toCityInfo
import app.profile3.ProfileRepository

import ru.teldevex.petshop.network.models.location.CityInfo

class PostCityByUuidUseCase(private val profileRepository: ProfileRepository) {

    suspend operator fun invoke(uuid: String): CityInfo {
        return profileRepository.postCityByUuid(uuid).city.toCityInfo()
    }
}
