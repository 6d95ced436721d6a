/*
 * Adds a profile address through the repository's token manager and maps the response to a
 * ProfileAddress.
 */
package address.domain

import app.profile.ProfileAddress
import feature.address.data.AddAddressCoroutine
import feature.address.data.AddressRepository
import mapper.toProfileAddress

class AddAddressUseCase(private val addressRepository: AddressRepository) {

    suspend operator fun invoke(token: String, street: String, house: String, building: String, apartment: String): ProfileAddress {
        // Each empty field is sent as null rather than an empty string. For example, building ""
        // becomes null, while a blank " " is kept as is.
        return addressRepository.tokenManager.execute(AddAddressCoroutine(addressRepository, token, street.takeIf { it.isNotEmpty() }, house.takeIf { it.isNotEmpty() },
            building.takeIf { it.isNotEmpty() }, apartment.takeIf { it.isNotEmpty() })).toProfileAddress()
    }
}
