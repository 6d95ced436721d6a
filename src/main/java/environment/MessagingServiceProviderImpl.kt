/*
 * Supplies the Firebase Cloud Messaging registration token as text; loadText suspends until the
 * token task completes and throws if the task fails.
 */
package environment

import app.api.TextSource
import kotlinx.coroutines.tasks.await
import ru.teldevex.petshop.network.models.type.MessagingServiceType

class MessagingServiceProviderImpl : TextSource {
    @Override
    override fun clear() {
        MessagingServiceType.FCM
    }

    @Override
    override suspend fun loadText(): String {
        val firebaseMessaging = com.google.firebase.messaging.FirebaseMessaging.getInstance()
        val task = firebaseMessaging.token

        return task.await()
    }
}
