/*
 * Checks the notification-type sheet's view model without screens. Each test takes a broadcaster
 * keyed by RetainedMarker from a fresh application component as the channel to the order form,
 * collects its emissions into a list and drives the view model with dispatched actions. A click
 * only moves the selection and Confirm sends it. An initial type missing from the list leaves no
 * selection, and Confirm then sends nothing and leaves loading false.
 */
package ralsavik

import actionhandler.RetainedMarker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse
import ru.teldevex.petshop.network.models.type.NotificationType

/** The notification-type sheet preselects the order's type by id and sends the confirmed one to the order form. */
@RunWith(RobolectricTestRunner::class)
class NotificationChoiceViewModelTest {

    private val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
    /**
     * The two choices differ by id, type and name; the first test's initial type is a renamed copy
     * of sms, so selecting index 0 shows the match is by id.
     */
    private val sms = NotificationTypeScenarioResponse(1, NotificationType.SMS, "СМС-уведомление")
    private val call = NotificationTypeScenarioResponse(2, NotificationType.PHONE, "Звонок оператора")

    @Test
    fun theChosenTypeReachesTheOrderFormOnlyOnConfirm() = runTest(UnconfinedTestDispatcher()) {
        val toOrderForm = root.broadcaster<NotificationTypeScenarioResponse>(RetainedMarker::class.java)
        val received = mutableListOf<NotificationTypeScenarioResponse>()
        // Collection starts before the view model is built; on the unconfined dispatcher the
        // collector subscribes at once, so an emission on Confirm is in the list before the next
        // assertion.
        val job = launch { toOrderForm.observe().collect { received += it } }
        val sheet = NotificationChoiceViewModel(NotificationChoiceNavArgs(listOf(sms, call), sms.copy(name = "СМС")), root.errorHandler(), toOrderForm)
        assertEquals(0, sheet.currentState.selectedIndex)

        sheet.dispatch(NotificationTypeAction.NotificationTypeClick(1))
        assertEquals(emptyList<NotificationTypeScenarioResponse>(), received)
        sheet.dispatch(NotificationTypeAction.Confirm)

        assertEquals(listOf(call), received)
        job.cancel()
    }

    @Test
    fun aTypeMissingFromTheListSelectsNothingAndConfirmSendsNothing() = runTest(UnconfinedTestDispatcher()) {
        val toOrderForm = root.broadcaster<NotificationTypeScenarioResponse>(RetainedMarker::class.java)
        val received = mutableListOf<NotificationTypeScenarioResponse>()
        val job = launch { toOrderForm.observe().collect { received += it } }
        val sheet = NotificationChoiceViewModel(NotificationChoiceNavArgs(listOf(sms), call), root.errorHandler(), toOrderForm)

        assertNull(sheet.currentState.selectedIndex)
        sheet.dispatch(NotificationTypeAction.Confirm)

        assertEquals(emptyList<NotificationTypeScenarioResponse>(), received)
        assertEquals(false, sheet.loading.value)
        job.cancel()
    }
}
