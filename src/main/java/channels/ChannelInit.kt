package channels

import androidx.core.app.NotificationManagerCompat

/** Sets ChannelFactory up for the main (push) channel before it is created. */
object ChannelInit {
    fun mainChannelInit() {
        ChannelFactory.channelId = "PETSHOP_CHANNEL_ID"
        ChannelFactory.channelName = "Уведомления"
        ChannelFactory.importance = NotificationManagerCompat.IMPORTANCE_HIGH
    }
}
