/*
 * Declares the suspending device registration call, which yields a DeviceIdResponse.
 */
package app.device

import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.response.DeviceIdResponse

interface DeviceApi {
    suspend fun registerDevice(deviceId: String?, body: DeviceBody): DeviceIdResponse
}
