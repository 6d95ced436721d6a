package channels

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/**
 * The app's notification channel for pushes ("PETSHOP_CHANNEL_ID", the id PetshopNotificationService
 * posts to), as ChannelInit set it up.
 */
object ChannelFactory {
    var channelId: String = "PETSHOP_CHANNEL_ID"
    var channelName: String = "Уведомления"
    var importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH

    fun create(): NotificationChannelCompat =
        NotificationChannelCompat.Builder(channelId, importance).setName(channelName).build()
}
