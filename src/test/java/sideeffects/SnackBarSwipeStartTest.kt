/*
 * A Robolectric test opens SingleActivity against a started backend, waits for the catalog tab,
 * switches the bottom navigation to the profile tab, then delivers an unrecognised link through
 * newIntent. It searches every window's views, the activity's and each dialog fragment's, for the
 * StatusMessageView with the link error text. It then dispatches a synthetic horizontal fling on
 * that view and waits for the view to go.
 */
package sideeffects

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.App
import ru.teldevex.petshop.R
import ru.teldevex.petshop.SingleActivity
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.views
import stubs.backend.StubBackend
import tabcontainer.TabContainerFragment
import tabcontainer.TabControllerFragment
import tabcontainer.TabType
import databinding.FragmentTabControllerBinding
import ui.status.StatusMessageView

/** Issue 22: a swipe on an error's snack bar (a bad link's, as DeeplinkStartTest shows it) dismisses it before its 5 s are up. */
@RunWith(RobolectricTestRunner::class)
class SnackBarSwipeStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSwipeDismissesTheSnackBar() {
        val link = Intent(ApplicationProvider.getApplicationContext<App>(), SingleActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://petshop.example/nothing/here"))
        // The activity starts without the link, which arrives later through newIntent while the
        // profile tab shows.
        val controller = Screen.start(backend)
        val activity = controller.get()
        fun host() = activity.supportFragmentManager.findFragmentById(R.id.fragment_dialog_placeholder) as? TabControllerFragment
        // Lists the tabs whose containers are not hidden, read from the tab controller's child
        // fragments; the list is empty until the controller is attached.
        fun shown() = host()?.childFragmentManager?.fragments.orEmpty().filterIsInstance<TabContainerFragment>().filter { !it.isHidden }.map { it.tab }
        idle(5000) { shown() == listOf(TabType.CATALOG) }
        // Setting selectedItemId switches the tab; itemId!! fails if PROFILE has no menu item.
        FragmentTabControllerBinding.bind(host()!!.requireView()).petshopBottomNavigation.selectedItemId = TabType.PROFILE.itemId!!
        idle(5000) { shown() == listOf(TabType.PROFILE) }
        controller.newIntent(link)
        // Dialog windows are included so the message is found whichever of these windows holds it.
        fun windows() = listOf(activity.window.decorView) + fragments(activity).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
        fun status() = windows().flatMap(::views).filterIsInstance<StatusMessageView>()
            .firstOrNull { it.text.toString() == "Ссылка не распознана" }
        idle(15000) { status() != null }
        val view = status()!!

        // A fast horizontal fling: down, moves 10 ms apart, up.
        val start = SystemClock.uptimeMillis()
        // Step n falls at start + 10n ms and x = 10 + 40n px, so the finger goes from 10 to 210 px
        // in 50 ms with y fixed at 10.
        fun event(action: Int, step: Int) = MotionEvent.obtain(start, start + step * 10L, action, 10f + step * 40f, 10f, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0))
        (1..4).forEach { view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it)) }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 5))

        // Well within the snack bar's 5 s.
        idle(1500) { status() == null }
        // idle returns early once the view is gone, so this assert proves it went within 1.5 s.
        assertNull(status())
        // Ends the activity's lifecycle before stop() shuts the backend.
        controller.pause().stop().destroy()
    }
}
