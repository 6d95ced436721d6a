/*
 * Sends device registration through AuthApi, picking register or update by the given id.
 */
package app.device

import petshop.network.api.AuthApi
import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.response.DeviceIdResponse

class DeviceApiImpl(
    private val api: AuthApi
) : DeviceApi {

    override suspend fun registerDevice(deviceId: String?, body: DeviceBody): DeviceIdResponse =
        if (deviceId.isNullOrEmpty()) {
            api.registerDevice(body)
        } else {
            api.updateDevice(deviceId, body)
        }
}
