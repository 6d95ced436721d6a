/*
 * Sends addressId in an ExpressAddressSelectionBody to setExpressAddress with the token given to
 * invoke; postExpressAddress runs it through tokenManager.withToken.
 */
package app.location2

import ru.teldevex.petshop.network.models.request.ExpressAddressSelectionBody

internal class PushExpressAddressAction(
    private val repository: LocationRepositoryImpl,
    private val addressId: Int,
) {

    suspend operator fun invoke(token: String) =
        repository.expressAddressApi.setExpressAddress(
            token = token,
            body = ExpressAddressSelectionBody(addressId)
        )
}
