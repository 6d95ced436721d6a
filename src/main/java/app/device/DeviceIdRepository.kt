/*
 * Runs both the read and the write of the stored device id on Dispatchers.IO, so callers may
 * suspend from the main thread.
 */
package app.device

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.teldevex.roboswag.core.observables.storable.b_2

class DeviceIdRepository(
    private val deviceIdStorable: b_2<String, String, String>
) {

    suspend fun getDeviceId(): String? = withContext(Dispatchers.IO) {
        deviceIdStorable.a()
    }

    suspend fun saveDeviceId(deviceId: String) {
        withContext(Dispatchers.IO) {
            deviceIdStorable.b(deviceId)
        }
    }
}
