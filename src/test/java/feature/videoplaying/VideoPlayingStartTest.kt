/*
 * Starts the app on the product push and waits for the product card to show a "Видео" node. It
 * then opens the video section and presses its button, and checks the video url that the player
 * fragment received in its arguments.
 */
package feature.videoplaying

import androidx.compose.ui.semantics.SemanticsActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.midabex.app.feature_product.screen.ProductFragment
import start.Screen
import start.Screen.fragments
import start.Screen.idle
import start.Screen.label
import start.Screen.nodes
import start.Screen.tap
import stubs.backend.StubBackend

/** The product card's video section opens the player screen with the product's video. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayingStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theProductsVideoOpensThePlayer() {
        val controller = Screen.start(backend, Screen.productPush())
        val activity = controller.get()
        fun card() = fragments(activity).filterIsInstance<ProductFragment>().firstOrNull()?.view
        // Both the section tab and the page's button carry the label "Видео", so the count of
        // these nodes shows whether the page has opened.
        fun videoNodes() = nodes(card()!!).filter { it.label() == "Видео" }
        idle(15000) { card()?.let { videoNodes().isNotEmpty() } == true }

        // The sections' "Видео" tab, then the page's "Видео" button.
        tap(card()!!, "Видео")
        // More than one node means the page's button has appeared next to the tab.
        idle(5000) { videoNodes().size > 1 }
        // The last match is the page's button. It is pressed through its semantics click action,
        // not a touch.
        videoNodes().last().config[SemanticsActions.OnClick].action!!()
        fun player() = fragments(activity).filterIsInstance<VideoPlayingFragment>().firstOrNull()
        idle(5000) { player()?.view != null }
        assertEquals("https://youtu.be/petshop-indoor", player()!!.requireArguments().getParcelable<VideoPlayingNavArgs>("INIT_ARGS")!!.videoUrl)
        controller.pause().stop().destroy()
    }
}
