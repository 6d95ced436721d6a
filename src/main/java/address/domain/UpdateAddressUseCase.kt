/*
 * Passes an address update to the repository as an UpdateAddressCoroutine carrying the id and the
 * optional fields, then maps the repository's result to a ProfileAddress.
 */
package address.domain

import app.profile.ProfileAddress
import feature.address.data.AddressRepository
import feature.address.data.UpdateAddressCoroutine
import mapper.toProfileAddress

class UpdateAddressUseCase(
    private val addressRepository: AddressRepository,
) {

    suspend operator fun invoke(
        idAddress: Int,
        street: String?,
        house: String?,
        building: String?,
        apt: String?,
        label: String?,
        city: String?
    ): ProfileAddress {
        // Values go in the same order as the parameters, and nulls are handed on unchanged.
        val result = addressRepository.execute(
            UpdateAddressCoroutine(
                idAddress,
                street,
                house,
                building,
                apt,
                label,
                city
            )
        )
        return result.toProfileAddress()
    }
}
