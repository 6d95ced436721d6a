package app.device

import ru.teldevex.petshop.network.models.request.DeviceBody

interface DeviceApi {
    /**
     * A null or empty deviceId means the device has not been registered yet.
     */
    suspend fun registerDevice(deviceId: String?, body: DeviceBody): Any?
}
