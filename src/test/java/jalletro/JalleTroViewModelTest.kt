/*
 * Tests the bonuses write-off sheet and its view model. The first test signs up on the stub, puts
 * product 1011 in the cart and registers its root with OwnerResolver so the sheet's component
 * finds it. It then shows the sheet in a bare FragmentActivity and drives the view model with
 * actions, idling the main looper after each one. The second test builds the view model directly
 * from JalleTroComponent with fixed numbers, with no server involved. The cap is a fifth of the
 * total plus the bonuses already used, checked against the balance.
 */
package jalletro

import android.app.Application
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.base.viewmodel.StringResources
import app.di5.ApplicationComponentImpl
import app.lifecycle.OwnerResolver
import components.JalleTroComponent
import crashreport.cache.TypeKeyed
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import jalletro.JalleTroViewState.Error.Reason
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.teldevex.petshop.feature_use_bonuses.R
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import stubs.backend.StubBackend

/** The bonuses write-off sheet on the cart the stub backend reports, its component found through the root. */
@RunWith(RobolectricTestRunner::class)
class JalleTroViewModelTest {

    private val backend = StubBackend().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The root is built here rather than taken from the app, so each test uses its own.
     */
    private val root = ApplicationComponentImpl(app)

    @After
    fun stop() = backend.stop()

    @Test
    fun anAmountOverTheCapFallsBackToTheCapAndTheWriteOffLowersTheCartTotal() = runBlocking {
        // App activates AppMetrica at start; here with sending off.
        AppMetrica.activate(app, AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").withDataSendingEnabled(false).build())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        val device = root.tokenManager().getDeviceId()
        root.authApi().sendConfirmationCode(device, PhoneForCodeConfirmationBody("+7 (999) 555-44-33"))
        root.tokenManager().saveRenewTokens(root.authApi().signupWithCode(device, PhoneWithCodeBody("79995554433", backend.log.last().substringAfterLast(": "))))
        root.cartRepository().addToCart(null, 1011, 1)
        val cart = root.cartRepository().getCart()
        // Integer division: a total of 1000 gives a cap of 200.
        val cap = cart.receipt.totalPrice / 5
        // The store is one per process: components other tests left there go, so the sheet finds this root.
        OwnerResolver.map.keys.toList().forEach(OwnerResolver.evictor::evict)
        // This registers this root so the sheet's lookup through OwnerResolver returns it.
        OwnerResolver.resolve(object : TypeKeyed<Any> { override fun compute(): Any = root })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }.setup().get()
        val sheet = JalleTroFragment().apply {
            arguments = bundleOf("INIT_ARGS" to JalleTroNavArgs(cart.availableBonuses, cart.receipt.totalPrice, cart.receipt.usedBonuses))
        }
        // showNow commits at once; idling the looper then runs the posted work so the first state
        // is drawn.
        sheet.showNow(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.infoText).text.contains(cap.toString()))

        // One over the balance: this test expects Updated with the total lowered by the cap, not
        // an error.
        sheet.viewModel.onAction(JalleTroAction.BonusesInput(cart.availableBonuses + 1))
        ShadowLooper.idleMainLooper()
        assertEquals(JalleTroViewState.Updated(cart.receipt.totalPrice - cap), sheet.viewModel.currentState)

        sheet.viewModel.onAction(JalleTroAction.WriteOff(cap))
        // The write-off reaches the server off the main thread. This polls up to 100 times,
        // sleeping 50 ms each time (about 5 s), while usedBonuses is still 0, and idles the looper
        // so the store's update is delivered.
        repeat(100) { if (root.cartStore().getState().base.receipt.usedBonuses == 0) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        assertEquals(cap, root.cartStore().getState().base.receipt.usedBonuses)
        // The server's own cart total must also be lowered by the cap.
        assertEquals(cart.receipt.totalPrice - cap, root.cartRepository().getCart().receipt.totalPrice)
    }

    @Test
    fun theBalanceIsCheckedBeforeTheFifthOfTheTotalAndAnEarlierWriteOffCountsInTheTotal() {
        val viewModel = JalleTroComponent(StringResources(), root).jalleTroViewModelFactory().create(JalleTroNavArgs(300, 900, 100))
        // The cap is a fifth of 900 + 100, under the balance of 300; the counter starts at the earlier 100.
        assertEquals(JalleTroViewState.Ready(200, 100), viewModel.currentState)
        viewModel.onAction(JalleTroAction.BonusesInput(301))
        // 301 is over the balance of 300, so the balance check fires even though the cap of 200 is
        // also exceeded.
        assertEquals(JalleTroViewState.Error(200, Reason.NO_AVAILABLE), viewModel.currentState)
        viewModel.onAction(JalleTroAction.BonusesInput(201))
        // 201 is within the balance but over the cap of 200.
        assertEquals(JalleTroViewState.Error(200, Reason.REACH_LIMIT), viewModel.currentState)
        viewModel.onAction(JalleTroAction.BonusesInput(150))
        // 150 is valid: 900 + 100 − 150 = 850, so the earlier write-off is added back before the
        // new one is taken off.
        assertEquals(JalleTroViewState.Updated(850), viewModel.currentState)
    }
}
