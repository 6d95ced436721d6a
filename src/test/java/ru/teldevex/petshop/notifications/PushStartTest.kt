/*
 * Robolectric tests feed Firebase RemoteMessage objects straight into PetshopNotificationService
 * and check what the shadowed NotificationManager holds. The push() helper builds each message
 * from a Bundle holding the gcm.n.* keys, which RemoteMessage reads as its notification part, plus
 * the data pairs given. The first test follows a notification's content intent into SingleActivity
 * against a started backend and waits for the products list. The second checks that a later push
 * replaces the earlier notification and that its tap carries the later data.
 */
package ru.teldevex.petshop.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.midabex.app.feature_products.compose.screen.ProductsFragment
import ru.teldevex.petshop.App
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.texts
import stubs.backend.StubBackend

/** A received push is shown (an expired authorization push is not); tapping a brand push opens that brand's products. */
@RunWith(RobolectricTestRunner::class)
class PushStartTest {

    /**
     * JUnit makes a new instance per test, so a backend starts for every test, and stop() ends it
     * after each one.
     */
    private val backend = StubBackend().start()

    /**
     * Runs before each test so the app binds a fresh root; with pauseFrames false the
     * choreographer is left running.
     */
    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    private fun push(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "Royal Canin")
        data.forEach { (key, value) -> putString(key, value) }
    })

    @Test
    fun aBrandPushIsShownAndItsTapOpensThatBrandsProducts() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val service = Robolectric.buildService(PetshopNotificationService::class.java).create().get()

        // With this lifeTime the auth push posts nothing, so the count stays 0.
        service.onMessageReceived(push("pushType" to "auth", "lifeTime" to "1000000000"))
        assertEquals(0, shown.allNotifications.size)

        // brandIds travels as the text "[1]", not as a number.
        service.onMessageReceived(push("push_id" to "7", "pushType" to "brand", "brandName" to "Royal Canin", "brandIds" to "[1]"))
        // single() fails if the service posted anything other than exactly one notification.
        val notification = shown.allNotifications.single()
        assertEquals("Royal Canin", notification.extras.getString("android.title"))

        // The tap: the notification's intent starts the activity with the push's data.
        val controller = Screen.start(backend, shadowOf(notification.contentIntent).savedIntent)
        fun list() = fragments(controller.get()).filterIsInstance<ProductsFragment>().singleOrNull()?.view
        // Waits up to 15 s of real time until the products list shows two rows ending in the ruble
        // sign, meaning two priced products.
        idle(15000) { list()?.let { texts(it).count { t -> t.endsWith("₽") } == 2 } == true }
        // The list's texts form the failure message, so a miss shows what was on screen.
        assertTrue(texts(list()!!).toString(), "Паштет для стерилизованных кошек 119 ₽" in texts(list()!!))
        // Ends the activity's lifecycle before stop() shuts the backend.
        controller.pause().stop().destroy()
    }

    @Test
    fun theTapOfASecondPushCarriesThatPushsData() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager)
        val service = Robolectric.buildService(PetshopNotificationService::class.java).create().get()

        service.onMessageReceived(push("push_id" to "7", "pushType" to "brand", "brandName" to "Royal Canin", "brandIds" to "[1]"))
        // Robolectric's manager throws on the channel's null group id (a device answers null): the second push makes the channel anew.
        manager.notificationChannels.forEach { manager.deleteNotificationChannel(it.id) }
        service.onMessageReceived(push("push_id" to "8", "pushType" to "brand", "brandName" to "Purina", "brandIds" to "[2]"))
        // The second push replaces the first notification; its tap routes with the second push's data.
        val intent = shadowOf(shown.allNotifications.single().contentIntent).savedIntent
        // push_id 8 and the second brand name show that the intent was built from the later push
        // rather than kept from the first.
        assertEquals("8", intent.getStringExtra("push_id"))
        assertEquals("Purina", intent.getStringExtra("brandName"))
    }
}
