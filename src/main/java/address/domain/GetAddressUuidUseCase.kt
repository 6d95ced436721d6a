/*
 * Resolves a token to an address uuid through the repository's token manager, always passing "RU".
 */
package address.domain

import feature.address.data.AddressRepository
import feature.address.data.GetAddressUuidCoroutine

class GetAddressUuidUseCase(private val addressRepository: AddressRepository) {

    suspend operator fun invoke(token: String): String {
        return addressRepository.tokenManager.execute(GetAddressUuidCoroutine(addressRepository, token, "RU")).uuid
    }
}
