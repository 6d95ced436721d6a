package ru.midabex.app.feature_catalog.main.screen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.teldevex.petshop.App
import ru.teldevex.petshop.SingleActivity
import stubs.backend.StubBackend

/** #4: the app starts on the Catalog tab, whose home shows the server's top categories in its grid. */
// Native graphics: the window is drawn, so Compose lays out what changes after the first frame (as on a phone).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CatalogHomeStartTest {

    private val backend = StubBackend().start()

    // The store is one per process: the roots that other tests' Apps left there go, so this App binds its own.
    init { app.lifecycle.OwnerResolver.map.keys.toList().forEach(app.lifecycle.OwnerResolver.evictor::evict) }

    @After
    fun stop() = backend.stop()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The texts of the Compose nodes tagged [tag] in the window. */
    private fun tagged(root: View, tag: String): List<String> = views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        .map { node -> node.all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.joinToString() }

    @Test
    fun theCatalogTabShowsTheServersCategories() {
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        // Under Robolectric FirebaseMessaging's topic subscription fails on its own thread; App's crash reporter would end the run.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("[crash] ${thread.name}: $error") }
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        val window = controller.get().window.decorView
        val expected = backend.data.categories.filter { it.parentId == null }.map { it.name }
        repeat(300) {
            if (tagged(window, "category_item").isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // A frame is drawn, as the phone's screen does: Compose lays out what changed when it draws.
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(20)
        }
        assertEquals(expected, tagged(window, "category_item"))
        controller.pause().stop().destroy()
    }
}
