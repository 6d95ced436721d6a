package login.flow

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import app.error.LoginReason
import app.info.InfoBottomSheet
import app.lifecycle.Scopes
import databinding.FragmentTabControllerBinding
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import start.Screen
import start.Screen.all
import start.Screen.fragments
import start.Screen.idle
import start.Screen.label
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import start.Screen.views
import stubs.backend.StubBackend
import tabcontainer.TabControllerFragment
import tabcontainer.TabType

/**
 * The login from the app's start: the login flow opens (as ordering asks for it), the typed phone gets a code that the stub
 * backend logs (the terms footer's privacy link first opens the stub backend's privacy page in the info sheet), a
 * wrong code is refused on the code screen, the logged one signs the guest in and closes the flow, and
 * the profile then shows the user's bonus card.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout: the footer's links are found by their characters' place
@RunWith(RobolectricTestRunner::class)
class LoginStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    /** Sets the text of the screen's (first) text field, as typing does. */
    private fun type(window: View, text: String) {
        nodes(window).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(text))
        idle(1000)
    }

    /** Taps [link] in the terms footer as a finger does (the footer is one ClickableText, with no click action). */
    private fun tapLink(window: View, link: String) {
        // Frames are paused (Screen.prepare): the screen is measured and placed here as a phone's frame (411x891 dp) would
        // place it (Robolectric's default 320x470 leaves the footer no room under the login picture).
        val (width, height) = window.resources.displayMetrics.density.let { (411 * it).toInt() to (891 * it).toInt() }
        window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, width, height)
        nodes(window)
        val view = views(window).filterIsInstance<ViewRootForTest>().first { r -> r.semanticsOwner.rootSemanticsNode.all().any { it.label()?.contains(link) == true } }
        val node = view.semanticsOwner.rootSemanticsNode.all().first { it.label()?.contains(link) == true }
        val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first()
        val at = node.positionInRoot + layout.getBoundingBox(layout.layoutInput.text.indexOf(link) + 2).center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.x, at.y, 0)) }
        idle(500)
    }

    @Test
    fun aPhoneAndTheLoggedCodeSignTheGuestInAndTheProfileShowsTheUser() {
        // A crash on the main thread is the app's (Firebase's clients fail on threads of their own under Robolectric).
        val mainCrashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            println("[crash] ${thread.name}: ${error.stackTraceToString()}")
            if (thread == Looper.getMainLooper().thread) mainCrashes += error
        }
        val controller = Screen.start(backend)
        val activity = controller.get()
        val window = activity.window.decorView
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        idle(1000)

        // The phone is a user's already (a new one's code goes on to the registration form: RegistrationStartTest).
        backend.sessions.newUser().phone = "+79995550077"
        root.loginPresenter().onReasonSelected(LoginReason.ORDERING)
        idle(15000) { "Войдите, чтобы оформить заказ" in texts(window) }
        assertTrue(texts(window).toString(), "Войдите, чтобы оформить заказ" in texts(window))

        tapLink(window, "политикой конфиденциальности")
        val sheet = { fragments(activity).filterIsInstance<InfoBottomSheet>().firstOrNull()?.dialog?.window?.decorView?.let(::texts).orEmpty() }
        idle(15000) { sheet().any { "Мы обрабатываем персональные данные" in it } }
        assertTrue(sheet().toString(), sheet().any { it.startsWith("Мы обрабатываем персональные данные только для оформления") })
        fragments(activity).filterIsInstance<InfoBottomSheet>().single().dismiss()
        idle(1000)

        type(window, "+7 (999) 555-00-77")
        tap(window, "Далее")
        idle(15000) { "Введите код" in texts(window) }
        val code = backend.log.last().substringAfterLast(": ")
        assertTrue(texts(window).toString(), "Введите код" in texts(window))
        // The code field takes focus a moment after the screen shows; a user types only then.
        idle(15000) { nodes(window).any { it.config.getOrNull(SemanticsProperties.Focused) == true } }

        type(window, "%04d".format((code.toInt() + 1) % 10000))
        idle(15000) { "Неверный код" in texts(window) }
        assertTrue(texts(window).toString(), "Неверный код" in texts(window))
        type(window, code)
        idle(15000) { activity.supportFragmentManager.fragments.none { it is LoginFlowFragment } }
        assertFalse(activity.supportFragmentManager.fragments.any { it is LoginFlowFragment })
        assertTrue(mainCrashes.toString(), mainCrashes.isEmpty())

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as TabControllerFragment
        FragmentTabControllerBinding.bind(host.requireView()).petshopBottomNavigation.selectedItemId = TabType.PROFILE.itemId!!
        idle(15000) { texts(window).any { it.startsWith("Бонусная карта ") } }
        assertTrue(texts(window).toString(), texts(window).any { it.startsWith("Бонусная карта ") })
        controller.pause().stop().destroy()
    }
}
