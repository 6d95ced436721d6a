/*
 * Receives Firebase push messages and turns those with a notification payload into system
 * notifications that open SingleActivity. onMessageReceived skips the push when notifications, the
 * petshop channel or its group are turned off, and it drops authorization pushes whose lifeTime
 * has passed or cannot be read. It copies every data entry into the launch intent, optionally
 * downloads the notification image, registers the channel built by ChannelFactory on Android 8+
 * and posts with id 0. handleIntent reports a push.delivered event for incoming message intents,
 * through the dispatcher that onCreate injects from the component found in ComponentsHolder.
 */
package ru.teldevex.petshop.notifications

import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import channels.ChannelFactory
import channels.ChannelInit
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.lifecycle.ComponentsHolder
import soltatro.NotificationServiceComponent
import analytics2.SimpleEvent
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import javax.inject.Inject
import ru.teldevex.petshop.R
import ru.teldevex.petshop.SingleActivity

class PetshopNotificationService : FirebaseMessagingService() {

    /**
     * Filled by inject in onCreate, so it must not be read before that call has run.
     */
    @Inject
    lateinit var analytics: AnalyticsDispatcher

    /**
     * Lazy, so it is created on first use, after the service has its context.
     */
    private val helper: NotificationManagerCompat by lazy { NotificationManagerCompat.from(this) }

    override fun onNewToken(token: String) {
        // The new token is not handled here
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (helper.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel that does not exist yet does not block the push, because only an
                // existing channel is checked.
                val channel = helper.getNotificationChannel(PETSHOP_CHANNEL_ID)
                if (channel != null) {
                    if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                        return
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // A blocked group silences all its channels, so the push is dropped as
                        // well.
                        val group = helper.getNotificationChannelGroup(channel.group)
                        if (group != null && group.isBlocked) {
                            return
                        }
                    }
                }
            }
            // A data-only push with no notification payload shows nothing.
            remoteMessage.notification?.let { notification ->
                val dataMap = remoteMessage.data
                val pushType = dataMap["pushType"]
                if (pushType == "auth") {
                    // Expired or malformed authorization pushes are not shown
                    try {
                        // lifeTime holds the expiry in seconds since the epoch. For example, a
                        // value 60 seconds past the current epoch second still shows, and any
                        // earlier value is dropped.
                        val intervalSinceEpoch = dataMap["lifeTime"] ?: throw (
                                NoSuchElementException("Key lifeTime is missing in authorization push map.")
                                )
                        // toLong throws on non-numeric text, which the catch below turns into a
                        // dropped push.
                        val notificationTime = Instant.ofEpochSecond(intervalSinceEpoch.toLong())
                        val pushIsExpired = notificationTime.isBefore(Instant.now())
                        if (pushIsExpired) {
                            return
                        }
                    } catch (error: Throwable) {
                        return
                    }
                }
                val intent = Intent(applicationContext, SingleActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing SingleActivity
                    // on top through onNewIntent instead of stacking a new instance.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // Every data entry becomes a string extra, including pushType, so the activity
                    // can read the push fields.
                    remoteMessage.data.forEach { (key, value) -> putExtra(key, value) }
                }
                // With request code 0 and FLAG_UPDATE_CURRENT, each new push overwrites the extras
                // of the previous pending intent. FLAG_ONE_SHOT lets it fire once, and
                // FLAG_IMMUTABLE keeps other apps from filling it in.
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext,
                    NO_FLAGS,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val builder = NotificationCompat.Builder(applicationContext, PETSHOP_CHANNEL_ID).apply {
                    setContentTitle(notification.title)
                    setContentText(notification.body)
                    setSmallIcon(R.drawable.ic_notification)
                    color = ContextCompat.getColor(applicationContext, R.color.accent_20)
                    setAutoCancel(true)
                    setOnlyAlertOnce(true)
                    setContentIntent(pendingIntent)
                    setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    val imgUrl = notification.imageUrl
                    if (imgUrl != null) {
                        var connection: HttpURLConnection? = null
                        val bitmap: Bitmap? = try {
                            // The image is fetched synchronously before the notification is built,
                            // and FirebasePerfUrlConnection.instrument wraps the connection for
                            // Performance Monitoring.
                            connection = FirebasePerfUrlConnection.instrument(URL(imgUrl.toString()).openConnection()) as HttpURLConnection
                            connection.doInput = true
                            connection.connect()
                            val loadedBitmap = connection.inputStream.use {
                                BitmapFactory.decodeStream(it)
                            }
                            connection.disconnect()
                            loadedBitmap
                        } catch (error: Throwable) {
                            connection?.disconnect()
                            null
                        }
                        bitmap?.let {
                            setLargeIcon(it)
                            setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
                        }
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channel setup runs before notify, because on Android 8+ a notification
                    // posted to a missing channel is not shown.
                    ChannelInit.mainChannelInit()
                    val channel = ChannelFactory.create()
                    helper.createNotificationChannel(channel)
                }
                // Id 0 is reused, so each push replaces the one still showing, and
                // setOnlyAlertOnce keeps the replacement from alerting again.
                helper.notify(NO_FLAGS, builder.build())
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        val action = intent.action
        // Only these two actions carry incoming messages, so other intents the service handles
        // send no event.
        if (action == "com.google.android.c2dm.intent.RECEIVE" ||
            action == "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT"
        ) {
            // Delivery is counted only while the app may show notifications. A missing push_id
            // extra gives a null pushId.
            if (helper.areNotificationsEnabled()) {
                val pushId = intent.extras?.getString("push_id")
                analytics.dispatch(
                    SimpleEvent(
                        "push.delivered",
                        AnalyticsParams(
                            ParamsBuilder().apply {
                                putString("pushId", pushId)
                            }.values.toMap()
                        )
                    )
                )
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Looks up the component that injects this service
        (ComponentsHolder.findComponent(object : (Any) -> Boolean {
            override fun invoke(component: Any): Boolean = component is NotificationServiceComponent

            override fun toString(): String = NotificationServiceComponent::class.java.simpleName
        }) as NotificationServiceComponent).inject(this)
    }

    private companion object {
        /**
         * Used both as the PendingIntent request code and as the notification id.
         */
        const val NO_FLAGS = 0
        const val PETSHOP_CHANNEL_ID = "PETSHOP_CHANNEL_ID"
    }
}
