package usecases

import auth.TokenManager
import petshop.network.api.AddressApi

/** Deletes a saved address of the profile (declared nowhere; written from DeleteAddressViewModel's call). */
class DeleteAddressUseCase(private val addressApi: AddressApi, private val tokenManager: TokenManager) {
    suspend operator fun invoke(addressId: Int) = tokenManager.execute { token -> addressApi.deleteProfileAddress(token, addressId) }
}
