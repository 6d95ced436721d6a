package ralsavik

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse
import ru.teldevex.petshop.network.models.type.NotificationType
import start.Screen
import stubs.backend.StubBackend

/**
 * #17: the notification type sheet, opened as the order form's notification dialog manager opens it (its types, the
 * selected one), shows the types; another one picked and "Сохранить" hands it to the form's notification channel.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationChoiceStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun thePickedTypeReachesTheOrderForm() {
        val controller = Screen.start(backend)
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 111-31-17")
        val sms = NotificationTypeScenarioResponse(1, NotificationType.SMS, "СМС")
        val call = NotificationTypeScenarioResponse(2, NotificationType.PHONE, "Звонок курьера")
        // the order form's notification channel (OrderFormActions.notificationTypeActionProducer)
        val picked = CoroutineScope(Dispatchers.Unconfined).async {
            root.broadcaster<NotificationTypeScenarioResponse>(actionhandler.NotificationTypeUpdate::class.java).observe().first()
        }
        NotificationChoiceFragment().apply { arguments = bundleOf("INIT_ARGS" to NotificationChoiceNavArgs(listOf(sms, call), sms)) }
            .show(controller.get().supportFragmentManager, null)

        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<NotificationChoiceFragment>().firstOrNull()?.view
        Screen.idle(15000) { sheet()?.let { "Звонок курьера" in Screen.texts(it) } == true }
        assertTrue(Screen.tap(sheet()!!, "Звонок курьера"))
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        assertEquals(call, runBlocking { withTimeout(5000) { picked.await() } })
        controller.pause().stop().destroy()
    }
}
