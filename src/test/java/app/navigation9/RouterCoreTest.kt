/*
 * Checks the message-based router. Commands sent before a navigator is attached are held and
 * delivered in order once one is set, and commands sent while none is attached wait for the next
 * one. The first test records the raw factory bindings with Recorder. The second attaches an
 * AppNavigator to a real fragment manager and reads the back-stack entry names after each command.
 */
package app.navigation9

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.factory2.FactoryBinding
import app.messaging.MessageSender
import app.messaging.PacketSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class ScreenA : FragmentScreen() { override fun createFragment(): Fragment = Fragment() }
class ScreenB : FragmentScreen() { override fun createFragment(): Fragment = Fragment() }
class ScreenC : FragmentScreen() { override fun createFragment(): Fragment = Fragment() }

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterCoreTest {

    private class Recorder : PacketSink {
        val got = ArrayList<FactoryBinding>()
        /**
         * Appends every binding of each dispatch, so got.size counts bindings delivered, not
         * dispatch calls.
         */
        override fun dispatch(factories: Array<FactoryBinding>) { got += factories }
    }

    @Test
    fun commandsWaitForTheNavigatorAndThenReachIt() {
        val router = MessageSender()
        router.sendMessage(ScreenA())
        router.sendPing()
        val navigator = Recorder()
        router.holder.setNavigator(navigator)
        assertEquals(listOf("MutableHolderFactory", "EmptyFactory"), navigator.got.map { it.javaClass.simpleName })
        router.sendRequest(null)
        assertEquals(3, navigator.got.size)
        // With the navigator removed, the ping is held and the count stays at 3 until the
        // navigator is set again, when the ping arrives as the fourth binding.
        router.holder.removeNavigator()
        router.sendPing()
        assertEquals(3, navigator.got.size)
        router.holder.setNavigator(navigator)
        assertEquals(4, navigator.got.size)
    }

    @Test
    fun appNavigatorChangesTheBackStack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = 0x7f0b0001 })
        val fm = activity.supportFragmentManager
        val router = MessageSender()
        router.holder.setNavigator(AppNavigator(activity, fm, 0x7f0b0001))
        // Runs pending fragment transactions first so the back stack reflects every command sent;
        // entries are compared by the text after the last dot of their names.
        fun keys() = fm.executePendingTransactions().let { _ -> (0 until fm.backStackEntryCount).map { fm.getBackStackEntryAt(it).name!!.substringAfterLast('.') } }

        router.sendMessage(ScreenA()); router.sendMessage(ScreenB()); router.sendMessage(ScreenC())
        assertEquals(listOf("ScreenA", "ScreenB", "ScreenC"), keys())
        router.sendRequest(ScreenA())
        assertEquals(listOf("ScreenA"), keys())
        // Must empty the back stack while still leaving a fragment in the container.
        router.sendOrQueue(ScreenB())
        assertEquals(emptyList<String>(), keys())
        assertTrue(fm.findFragmentById(0x7f0b0001) != null)
        router.sendMessage(ScreenC())
        router.sendPing()
        assertEquals(emptyList<String>(), keys())
        router.sendPing()
        assertTrue(activity.isFinishing)
    }
}
