/*
 * Posts device info through the activity's token manager and logs any failure instead of
 * propagating it.
 */
package app.petshop.singleactivity

import java.util.concurrent.CancellationException
import logging.Logger
import ru.teldevex.petshop.SingleActivity

class PostDeviceCoroutine(
    private val activity: SingleActivity
) {
    suspend fun invokeSuspend() {
        try {
            val holder = activity.tokenManager
            holder.postDeviceInfo()
        } catch (cause: CancellationException) {
            throw cause
        } catch (error: Throwable) {
            Logger.error("Error while posting device. $error")
        }
    }
}
