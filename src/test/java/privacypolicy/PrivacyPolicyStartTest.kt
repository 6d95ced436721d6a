/*
 * From the profile tab, opens the call-center sheet two ways. "Ветеринарный кабинет" opens it
 * without the refund-terms row. "Возврат товара" opens it with "Условия возврата", whose tap opens
 * PrivacyPolicyFragment with its WebView. The sheet is a dialog, so the `sheet` lambda reads texts
 * from its own window and yields null once no CallCenterFragment exists. The first sheet must be
 * dismissed and gone before the second tap, so that firstOrNull finds the new sheet and not the
 * old one.
 */
package privacypolicy

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.callcenter2.CallCenterFragment
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.midabex.app.feature_privacy_policy.screen.PrivacyPolicyFragment
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/**
 * Profile -> "Возврат товара" opens the call-center sheet in refund mode; its "Условия возврата" opens the terms page
 * (title and page). The profile's other way to the sheet, "Ветеринарный кабинет", opens it for the city, without the refund row.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theProfilesGoodsReturnLeadsThroughTheCallCenterSheetToTheRefundTermsPage() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-22-77")
        val activity = controller.get()
        val window = activity.window.decorView

        assertTrue(Screen.tap(window, "Профиль"))
        Screen.idle(15000) { "Возврат товара" in Screen.texts(window) }
        // The sheet is a dialog: its texts are in its own window.
        val sheet = { Screen.fragments(activity).filterIsInstance<CallCenterFragment>().firstOrNull()?.dialog?.window?.decorView }
        assertTrue(Screen.tap(window, "Ветеринарный кабинет"))
        Screen.idle(15000) { sheet()?.let { "Связаться с нами" in Screen.texts(it) } == true }
        // The city-mode sheet must not offer the refund terms.
        assertFalse("Условия возврата" in Screen.texts(sheet()!!))
        // single() also checks that only one sheet was opened.
        Screen.fragments(activity).filterIsInstance<CallCenterFragment>().single().dismiss()
        Screen.idle(15000) { sheet() == null }

        assertTrue(Screen.texts(window).toString(), Screen.tap(window, "Возврат товара"))
        Screen.idle(15000) { sheet()?.let { "Условия возврата" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!, "Условия возврата"))

        // Waits both for the fragment to exist and for its title to appear in the activity's own
        // window.
        Screen.idle(15000) { Screen.fragments(activity).any { it is PrivacyPolicyFragment } && "Условия возврата" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), "Условия возврата" in Screen.texts(window))
        val page = Screen.views(window).filterIsInstance<WebView>().single()
        // The Robolectric shadow records the URL the WebView was asked to load, so this checks the
        // address and not the page content.
        assertEquals("https://petshop.example/mobile/refund_rules.html", shadowOf(page).lastLoadedUrl)
        controller.pause().stop().destroy()
    }
}
