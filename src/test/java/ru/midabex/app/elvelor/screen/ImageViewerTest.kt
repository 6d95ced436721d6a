/*
 * Builds the viewer alone in a bare FragmentActivity rather than from the app's start. The
 * application component goes into the owner store first, and a plain fragment tagged "product"
 * sits in a container. The viewer, made from GalvaVanScreen with three URLs and index 1, replaces
 * it on the back stack. After the main looper runs, the state must hold the same list and index,
 * and the close action must pop the back stack.
 */
package ru.midabex.app.elvelor.screen

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import app.imageviewer.GalvaVanNavArgs
import app.imageviewer.GalvaVanState
import app.imageviewer.ViewerAction
import app.lifecycle.OwnerResolver
import app.navigation10.GalvaVanScreen
import crashreport.cache.TypeKeyed
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The product's photos open full screen at the tapped one; Close goes back to the product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageViewerTest {

    /** The application's component, bound in the store as App binds it. */
    private object AppOwner : TypeKeyed<Any> {
        override fun compute(): Any = ApplicationComponentImpl(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun photosOpenAtTheTappedOneAndCloseGoesBack() {
        // Resolved before any fragment is made, so the component is in the store by the time the
        // viewer is created.
        OwnerResolver.resolve(AppOwner)
        val CONTAINER = View.generateViewId()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = CONTAINER })
        val fm = activity.supportFragmentManager
        fm.beginTransaction().add(CONTAINER, Fragment(), "product").commitNow()
        val photos = listOf("https://media.example/1.jpg", "https://media.example/2.jpg", "https://media.example/3.jpg")
        val viewer = GalvaVanScreen(GalvaVanNavArgs(ArrayList(photos), 1)).createFragment() as GalvaVanFragment
        // commit() runs later on the main looper, hence the idle below; addToBackStack adds one
        // entry, so close is expected to bring the count from 1 to 0.
        fm.beginTransaction().replace(CONTAINER, viewer).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(GalvaVanState(photos, 1), viewer.viewModel.stateFlow.value)

        viewer.viewModel.handleAction(ViewerAction.OnCloseClick)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, fm.backStackEntryCount)
        assertNull(fm.findFragmentById(CONTAINER) as? GalvaVanFragment)
    }
}
