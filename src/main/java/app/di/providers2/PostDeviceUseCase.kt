/*
 * Registers the device with the backend and returns the device id it assigns. The registration
 * body carries the summary provider's title and count and fixed platform fields. It also carries
 * an FCM token body when one can be loaded.
 */
package app.di.providers2

import app.api.ProductSummary
import app.api.TextSource
import app.device.DeviceApi
import java.util.concurrent.CancellationException
import ru.teldevex.petshop.network.models.request.DeviceBody
import ru.teldevex.petshop.network.models.request.MessagingServiceTokenBody
import ru.teldevex.petshop.network.models.type.MessagingServiceType

internal class PostDeviceUseCase(
    private val deviceRepository: DeviceApi,
    private val environmentProvider: ProductSummary,
    private val messagingServiceProvider: TextSource
) {

    /**
     * The token body is built first, and a null body still lets registration go ahead.
     */
    suspend fun fetchDeviceId(installationId: String?): String =
        deviceRepository
            .registerDevice(installationId, DeviceBody(environmentProvider.title, environmentProvider.count.toString(), "android", "2.13", buildMessagingServiceTokenBody()))
            .deviceId

    // Any failure other than cancellation leaves the device without a messaging token.
    suspend fun buildMessagingServiceTokenBody(): MessagingServiceTokenBody? {
        return try {
            messagingServiceProvider.clear()
            val token = messagingServiceProvider.loadText()
            MessagingServiceTokenBody(MessagingServiceType.FCM, token)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            null
        }
    }
}
