package ru.teldevex.petshop

import android.content.Intent
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.Parameters
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.request.AddToCartBody
import soltatro.toCart
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabContainerFragment
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/** Android starts App, then SingleActivity, which registers the device and opens the tab host; its tabs switch and the Cart tab counts the cart; a signed-in start renews an expired access token. */
@RunWith(RobolectricTestRunner::class)
class SingleActivityStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    private fun idle() = Screen.idle(400)

    @Test
    fun startShowsTheTabHostWhoseTabsSwitchAndWhoseCartTabCountsTheCart() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        val controller = Screen.start(backend)
        val activity = controller.get()
        idle()
        // The start registers the device (PostDeviceCoroutine): the app keeps the id the server gave.
        fun device() = runBlocking { root.tokenManager().getStoredDeviceId() }
        Screen.idle(10000) { device() in backend.sessions.devices }
        assertEquals(listOf(device()), backend.sessions.devices.keys.toList())

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        val binding = FragmentTabControllerBinding.bind(host.requireView())
        val menu = binding.petshopBottomNavigation.menu
        fun shown() = host.childFragmentManager.fragments.filterIsInstance<TabContainerFragment>().filter { !it.isHidden }.map { it.tab }
        assertEquals(TabType.values().map { it.itemId }, (0 until menu.size()).map { menu.getItem(it).itemId })
        assertEquals(listOf(TabType.CATALOG), shown())

        binding.petshopBottomNavigation.selectedItemId = TabType.CART.itemId!!
        idle()
        assertEquals(listOf(TabType.CART), shown())

        // The cart as the server has it (two product lines) reaches the cart store, as the cart's repository puts it there.
        // (A client of its own: the process's root may have built its client in an earlier test, for another server.)
        val client = app.di5.ApplicationComponentImpl(ApplicationProvider.getApplicationContext<App>())
        client.apiEnvironmentRepository().setApiEnvironment(backend.url)
        val api = client.cartApi()
        val cart = runBlocking {
            api.addCartProduct("guest", "", AddToCartBody(productId = 1011, count = 1))
            api.addCartProduct("guest", "", AddToCartBody(productId = 1021, count = 2))
            api.getCart("guest")
        }
        root.cartStore().setCartItems(cart.toCart())
        idle()
        assertEquals("2", binding.cartCounterText.text.toString())
        // The badge is drawn over the bar's Корзина icon: it stands as high as the bar (a lower view in the bar's area is hidden).
        assertTrue(binding.cartCounterContainer.elevation >= binding.petshopBottomNavigation.elevation)
        // A signed-in user whose access token has expired starts the app again: the start renews the token and registers the device for the user.
        Screen.signUp(root, backend, "+7 (999) 111-22-88")
        // Signed in (a guest's Автозаказ, Ещё and Профиль open the login): the tabs switch; the Profile tab opens its root, the profile screen.
        for (tab in listOf(TabType.AUTO_ORDER, TabType.MORE, TabType.PROFILE)) {
            binding.petshopBottomNavigation.selectedItemId = tab.itemId!!
            idle()
            assertEquals(listOf(tab), shown())
        }
        val profileTab = host.childFragmentManager.fragments.filterIsInstance<TabContainerFragment>().single { it.tab == TabType.PROFILE }
        assertNotNull(profileTab.childFragmentManager.fragments.filterIsInstance<ru.midabex.app.feature_profile.screen.ProfileFragment>().single().view)
        val token = runBlocking { root.tokenManager().withToken { it } }
        backend.sessions.expire(token)
        controller.pause().stop().destroy()
        val again = Screen.start(backend)
        Screen.idle(10000) { backend.sessions.devices.values.last()["userId"] != null }
        assertEquals(backend.sessions.users.last().id, backend.sessions.devices.values.last()["userId"])
        assertTrue(runBlocking { root.tokenManager().withToken { it } } != token)
        // The root (and its routers) outlive the activity in this process: unbind its navigators for the next test.
        again.pause().stop().destroy()
    }

    /** A tapped push opens SingleActivity with the push's data; the open is logged with the push's id, after the
     *  start gave the trackers the device's parameters. */
    @Test
    fun aTappedPushIsLoggedWithItsId() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val events = mutableListOf<AnalyticsEvent>()
        val globals = mutableListOf<Parameters>()
        val recorder = object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent) { events += event }
            override fun updateGlobalParameters(parameters: Parameters) { globals += parameters }
        }
        @Suppress("UNCHECKED_CAST")
        val trackers = Scopes.appComponent(app).analytics().trackers as MutableSet<AnalyticsTracker>
        trackers += recorder
        try {
            val push = Intent(app, SingleActivity::class.java)
                .putExtra("push_id", "42").putExtra("pushType", "product").putExtra("productId", "1011").putExtra("brandName", "Royal Canin")
            val controller = Robolectric.buildActivity(SingleActivity::class.java, push).setup()
            idle()
            assertEquals("42", events.single { it.name == "start.push" }.params.data["pushId"]?.value)
            assertEquals(controller.get().deviceFingerprintRepository.lazyDevice.value, globals.first().data["deviceId"]?.value)
            controller.pause().stop().destroy()
        } finally {
            trackers -= recorder
        }
    }
}
