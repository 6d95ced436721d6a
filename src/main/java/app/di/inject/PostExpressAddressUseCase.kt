package app.di.inject

import errors.ErrorType
import errorhandling.errorType
import app.location.CityRepository
import app.location.mapper.LocationMapper
import app.profile3.ProfileRepository
import ru.teldevex.petshop.network.models.error.ServerException

class PostExpressAddressUseCase(
    private val locationRepository: CityRepository,
    private val profileRepository: ProfileRepository,
    ) {

    /**
     * Post express address
     * @param addressId address id
     * @return true if the express address was posted, false if the profile location was used instead
     */
    suspend operator fun invoke(addressId: Int): Boolean {
        // Both branches produce a city selection paired with a flag. The cart is updated with
        // either selection before the flag is returned.
        return try {
            val cart = locationRepository.postExpressAddress(addressId)
            LocationMapper.toCitySelection(cart) to true
        } catch (exception: ServerException) {
            // Only a missing express address falls back to the profile location. Any other server
            // error is rethrown, and the cart is left untouched.
            if(exception.errorType() == ErrorType.ADDRESS_EXPRESS_NOT_FOUND) {
                val cart = profileRepository.fetchLocation()
                LocationMapper.toCitySelection(cart) to false
            } else {
                throw exception
            }
        }.let { (citySelection, isSaved) ->
            locationRepository.updateCart(citySelection)
            isSaved
        }
    }

}
