/*
 * Tests the call-center sheet's view model as ScreenComponentFactory builds it from a provider
 * set. Actions go in through handleAction and come out as effects on effectChannel. Opening the
 * chat and the refund terms goes through the listener doubles, which record into opened. Analytics
 * goes through a dispatcher with no providers to a tracker that records only event names.
 */
package app.callcenter2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.callcenter.CallCityArgs
import app.callcenter4.CallCenterAction
import app.callcenter4.CallCenterEvent
import actionhandler.AuthSuccessfulAction
import analytics2.RefundOpenEvent
import analytics2.RefundTermsTakeEvent
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.Parameters
import app.analytics2.EventTypeFilter
import app.di5.ApplicationComponentImpl
import app.screen.ScreenDependencies
import app.listener.ItemListener
import app.placemark.ContextStringProvider
import app.products.args.CheckoutResult
import callcentertype.CallCenterType
import chat.OrderStepListener
import inject.InstanceProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The call-center sheet's view model, made by its factory with the root's errors and broadcasters (analytics recorded here). */
@RunWith(RobolectricTestRunner::class)
class CallCenterViewModelTest {

    private val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
    /**
     * Records, in order, what the chat and terms listeners were asked to open.
     */
    private val opened = mutableListOf<Any>()
    private val events = mutableListOf<String>()
    private val tracker = object : AnalyticsTracker {
        override fun track(event: AnalyticsEvent) { events += event.name }
        override fun updateGlobalParameters(parameters: Parameters) = Unit
    }
    /**
     * Only the dispatcher is local; errors, auth handling and notices come from the application
     * root.
     */
    private val dependencies = ScreenDependencies(EventTypeFilter(), AnalyticsDispatcher(setOf(tracker), emptySet()),
        root.errorHandler(), root.authFailureHandler(), root.broadcaster(AuthSuccessfulAction::class.java), root.noticeNotifier())
    private val chat = object : OrderStepListener { override fun onContinue() { opened += "chat" } }
    private val terms = object : ItemListener { override fun onItemSelected(product: CheckoutResult) { opened += product } }

    private fun viewModel(args: CallCityArgs) = ScreenComponentFactory(ProviderSet(
        InstanceProvider<Any> { dependencies }, InstanceProvider<Any> { chat },
        InstanceProvider<Any> { terms }, InstanceProvider<Any> { ContextStringProvider(root.context()) },
    )).create(args)

    @Test
    fun phoneOpensTheCityCallSheetThenClosesMessengersOpenByTheirAddressChatAndRefundTermsGoToTheirScreens() = runBlocking {
        // isRefund is true here, so the refund path and its analytics are active.
        val args = CallCityArgs("Москва", isRefund = true, cityPhoneNumber = "+74950000000")
        val model = viewModel(args)
        assertTrue(model.stateFlow.value.isRefund)

        model.handleAction(CallCenterEvent.OnCallCenterTypeClick(CallCenterType.PHONE))
        // Phone emits two effects in order: open the city call sheet with these args, then
        // navigate up.
        assertEquals(listOf(CallCenterAction.OpenCallPhone(args), CallCenterAction.NavigateUp), model.effectChannel.take(2).toList())
        model.handleAction(CallCenterEvent.OnCallCenterTypeClick(CallCenterType.WHATSAPP))
        // The WhatsApp address is not the city phone from args.
        assertEquals(CallCenterAction.OpenWhatsapp("79990000000"), model.effectChannel.first())

        model.handleAction(CallCenterEvent.OnCallCenterTypeClick(CallCenterType.CHAT))
        model.handleAction(CallCenterEvent.OnRefundClick)
        // The chat goes to the step listener and the refund terms to the item listener, each
        // exactly once.
        assertEquals(listOf("chat", CheckoutResult(CheckoutResult.Kind.REFUND)), opened)
        // The refund open event is logged before any click, then one event per click in click
        // order.
        assertEquals(listOf(RefundOpenEvent().name, "help.phone.take", "help.wa.take", "help.chat.take", RefundTermsTakeEvent().name), events)
    }
}
