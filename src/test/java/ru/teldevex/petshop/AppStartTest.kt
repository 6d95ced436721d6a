package ru.teldevex.petshop

import androidx.test.core.app.ApplicationProvider
import app.lifecycle.OwnerResolver
import app.log.Logger
import app.petshop.singleactivity.ComponentFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tabs.TabControllerDependencies

/** The start up to the activity: Android starts the manifest's App, which binds the root component in the store. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appBindsTheRootComponentThatTheActivityAndTheTabHostFind() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val root = OwnerResolver.resolve(app)
        // SingleActivity finds it with ComponentFactory(0).
        assertTrue(ComponentFactory(0)(root))
        // The features look their dependencies up by interface: the root stands behind each one it implements.
        assertSame(root, app.dependencies[TabControllerDependencies::class.java as Class<Any>])
        assertFalse(Logger.isDisabled)
    }
}
