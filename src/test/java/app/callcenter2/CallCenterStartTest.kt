package app.callcenter2

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.callcenter.CallCityBottomSheet
import app.lifecycle.Scopes
import chat.OnlineChatFragment
import databinding.FragmentTabControllerBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/**
 * The More menu's call-center entry opens the call-center sheet (phone, chat, messengers); the phone opens the city's
 * call sheet, which dials the city; closing it brings the call center back, whose chat opens the online chat page.
 */
@RunWith(RobolectricTestRunner::class)
class CallCenterStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theMoreMenusCallCenterEntryOpensTheSheetItsPhoneTheCitySheetAndItsChatTheOnlineChat() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        Screen.idle()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 444-55-66")
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.MORE.itemId!!
        Screen.idle(10000) { "Оплатить" in Screen.texts(window) }

        // The menu's fourth entry (the call center for the user's city).
        fun sheet() = Screen.fragments(activity).filterIsInstance<CallCenterFragment>().firstOrNull { it.dialog?.isShowing == true }
        fun sheetTexts() = sheet()?.let { Screen.texts(it.requireDialog().window!!.decorView) }.orEmpty()
        assertTrue(Screen.tap(window, "Оплатить"))
        Screen.idle(10000) { "Telegram" in sheetTexts() }
        assertTrue(sheetTexts().toString(), listOf("Связаться с нами", "Позвонить", "Онлайн-чат", "WhatsApp", "Telegram").all { it in sheetTexts() })

        // The phone: the city's call sheet (the call center closes), whose call row dials the city's number.
        assertTrue(Screen.tap(sheet()!!.requireDialog().window!!.decorView, "Позвонить"))
        Screen.idle(10000) { Screen.fragments(activity).any { it is CallCityBottomSheet } && sheet() == null }
        val city = Screen.fragments(activity).filterIsInstance<CallCityBottomSheet>().single()
        val cityInfo = root.getLocationInteractor().getLocation().cityOrDefault
        assertTrue(Screen.texts(city.requireView()).toString(), cityInfo.shortName in Screen.texts(city.requireView()))
        assertTrue(Screen.tap(city.requireView(), "Позвонить в город"))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + cityInfo.phone, dial.data.toString().let(android.net.Uri::decode))

        // Closing the call sheet brings the call center back; its chat opens the online chat with the widget's key.
        city.requireView().findViewById<android.view.View>(R.id.closeButton).performClick()
        Screen.idle(10000) { "Онлайн-чат" in sheetTexts() }
        assertTrue(Screen.tap(sheet()!!.requireDialog().window!!.decorView, "Онлайн-чат"))
        Screen.idle(10000) { Screen.fragments(activity).any { it is OnlineChatFragment && it.view != null } }
        val chat = Screen.fragments(activity).filterIsInstance<OnlineChatFragment>().single()
        val page = Screen.views(chat.requireView()).filterIsInstance<WebView>().single()
        assertEquals("https://jivo.chat/" + activity.getString(R.string.jivo_chat_key), shadowOf(page).lastLoadedUrl)
        controller.pause().stop().destroy()
    }
}
