/*
 * Tests how components kept in the scope store follow the lifecycles of their owners. Two owner
 * types implement TypeKeyed, and each creates its own component class. OwnerResolver.resolve
 * returns the owner's component, and the store's lifecycle callbacks, registered before each test,
 * decide when that component is dropped. An activity's component survives recreation and goes when
 * the activity finishes. A fragment's component goes on removal unless its key is pinned in the
 * evictor, and then only once a PendingRemoval for that key is discarded.
 */
package app.lifecycle

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import crashreport.cache.ComponentNotFoundException
import crashreport.cache.PendingRemoval
import crashreport.cache.TypeKeyed
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

class ActivityComponent
class FragmentComponent

class KeyedActivity : FragmentActivity(), TypeKeyed<ActivityComponent> {
    override fun compute() = ActivityComponent()
}

class KeyedFragment : Fragment(), TypeKeyed<FragmentComponent> {
    override fun createComponent() = FragmentComponent()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentStoreTest {

    /**
     * Registered on the test application before each test, so the store receives the activity and
     * fragment lifecycle events.
     */
    @Before
    fun init() = Scopes.store.lifecycleCallbacks.register(RuntimeEnvironment.getApplication(), ScopeStoreImpl)

    @Test
    fun activityComponentIsKeptAcrossRecreationAndDroppedWhenFinished() {
        val controller = Robolectric.buildActivity(KeyedActivity::class.java).setup()
        val component = OwnerResolver.resolve(controller.get())
        assertSame(component, OwnerResolver.find { it is ActivityComponent })
        // Recreation gives a new activity object, which must still resolve to the same component.
        controller.recreate()
        assertSame(component, OwnerResolver.resolve(controller.get()))
        // finish marks the activity as finishing before it is destroyed, the case in which its
        // component must be dropped, unlike recreation.
        controller.get().finish()
        controller.pause().stop().destroy()
        assertSame(null, OwnerResolver.findFirstOrNull<ActivityComponent>())
    }

    @Test
    fun fragmentComponentIsDroppedWhenRemovedUnlessPinned() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container that hosts the fragments; every add below uses this same view id.
        activity.setContentView(FrameLayout(activity).apply { id = 0x7f0b0002 })
        val fm = activity.supportFragmentManager
        var fragment = KeyedFragment()
        fm.beginTransaction().add(0x7f0b0002, fragment).commitNow()
        val first = OwnerResolver.resolve(fragment)
        fm.beginTransaction().remove(fragment).commitNow()
        // A new fragment instance added after the removal must get a new component, not the
        // removed one's.
        fragment = KeyedFragment()
        fm.beginTransaction().add(0x7f0b0002, fragment).commitNow()
        val second = OwnerResolver.resolve(fragment)
        assertNotSame(first, second)

        // Pinning the fragment's key keeps its component through the removal below.
        OwnerResolver.evictor.pinnedKeys.add(fragment.key())
        fm.beginTransaction().remove(fragment).commitNow()
        assertSame(second, ComponentHolder.findComponent<FragmentComponent>())
        // Discarding a pending removal for the pinned key drops the component, so the lookup then
        // throws.
        PendingRemoval(OwnerResolver.evictor, fragment.key()).discard()
        assertThrows(ComponentNotFoundException::class.java) { OwnerResolver.find { it is FragmentComponent } }
    }
}
