/*
 * Builds the app component against the stub backend and, for each link, creates the deeplink view
 * model through DeeplinkComponent's factory, then waits for the LinkState it posts on the
 * ParseDeeplinkAction broadcaster. A product link must come back as details for that product, and
 * a link the server cannot parse as BadLink.
 */
package app.deeplink

import actionhandler.ParseDeeplinkAction
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.base.viewmodel.ViewModelModule
import app.deeplink.di.DeeplinkComponent
import app.di5.ApplicationComponentImpl
import app.link.state.LinkState
import app.navigation.DeeplinkArgs
import errors.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.petshop.network.models.type.LinkType
import stubs.backend.StubBackend

/** The deeplink dialog's view model has the server parse the link and posts the result to SingleActivity's bus. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkOnStubBackendTest {

    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    private fun parse(root: ApplicationComponentImpl, link: String): LinkState {
        val posted = root.broadcaster<LinkState>(ParseDeeplinkAction::class.java).observe()
        // Creating the view model starts the parsing; the returned instance is not kept.
        DeeplinkComponent(ViewModelModule(), root).viewModelFactory.get(DeeplinkArgs(link))
        var result: LinkState? = null
        // The collector stores the first posted state; the loop below reads result.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { result = posted.first() }
        val end = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms so work posted to it runs; after 10 seconds with
        // nothing posted, checkNotNull fails with the link in its message.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
        return checkNotNull(result) { "nothing posted for $link" }
    }

    @Test
    fun aProductLinkGivesItsProductAndABadLinkTheServersError() {
        val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
        // Set before any parse, so the view model's requests reach the stub.
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)

        val product = parse(root, "https://petshop.example/catalog/product/1011/") as LinkState.Details
        // Type, product id and brand are compared in one assertion.
        assertEquals(Triple(LinkType.PRODUCT, 1011, "Royal Canin"), Triple(product.type, product.productId, product.brandName))

        val bad = parse(root, "https://petshop.example/about/") as LinkState.BadLink
        // The server's refusal comes back as BadLink whose cause carries BAD_LINK.
        assertEquals(ErrorType.BAD_LINK, bad.cause.exceptionType)
    }
}
