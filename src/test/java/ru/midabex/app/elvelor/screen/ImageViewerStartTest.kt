/*
 * Starts the app from Screen.productPush() on the stub backend and waits for the product card to
 * show an image node. It fires that node's click action, then checks the GalvaVanFragment's
 * view-model state: the stub's two product photo URLs and index 0.
 */
package ru.midabex.app.elvelor.screen

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.imageviewer.GalvaVanState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_product.screen.ProductFragment
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.nodes
import stubs.backend.StubBackend

/** A tap on the product card's photo opens the viewer with the product's photos at that one. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun aTappedPhotoOpensTheViewerAtIt() {
        val controller = Screen.start(backend, Screen.productPush())
        val activity = controller.get()
        // The photo is found through Compose semantics: the first node in the product fragment's
        // view with the Image role; it stays null until the fragment and its content are laid out.
        fun photo() = fragments(activity).filterIsInstance<ProductFragment>().firstOrNull()?.view
            ?.let { card -> nodes(card).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Image } }
        idle(15000) { photo() != null }

        // The click runs through the node's OnClick semantics action, so no touch events are
        // needed; the !! fails the test if the node has no click action.
        photo()!!.config[SemanticsActions.OnClick].action!!.invoke()
        fun viewer() = fragments(activity).filterIsInstance<GalvaVanFragment>().firstOrNull()
        idle(5000) { viewer()?.view != null }
        val photos = listOf(1, 2).map { "${backend.url}static/img/product-1-$it.png" }
        assertEquals(GalvaVanState(photos, 0), viewer()!!.viewModel.stateFlow.value)
        controller.pause().stop().destroy()
    }
}
