/*
 * Builds an anonymous BaseTopBarViewModel whose Dependencies are fakes that all append to one
 * list. Analytics events are recorded by name, coordinator registration as "register", and errors
 * as a throwable and flag pair. Dispatching an action marked BackNavigable must track "profile.go"
 * and then register the coordinator. A coroutine launched with the view model's exception handler
 * must pass its failure to showError with shouldShowError true. The expected list also fixes the
 * order of these calls.
 */
package app.ui.screens

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDispatcher
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.Parameters
import app.error.ErrorEvent
import app.error.ErrorHandler
import app.error.LoginReason
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/** base: a dispatched action reaches the top bar's handleAction, an uncaught coroutine failure its handleError. */
@RunWith(RobolectricTestRunner::class)
class BaseTopBarViewModelTest {

    /**
     * Implements both ViewAction and BackNavigable; the base class reacts to the BackNavigable
     * marker.
     */
    private object Back : ViewAction, BackNavigable

    @Test
    fun backActionOpensProfileThroughTheCoordinatorAndCoroutineFailuresGoToTheErrorHandler() {
        val calls = mutableListOf<Any>()
        val viewModel = object : BaseTopBarViewModel<ViewState, ViewAction>(object : ViewState {}) {
            override val action: ViewAction? = null
            override val topBarState = Dependencies().apply {
                analytics = AnalyticsDispatcher(setOf(object : AnalyticsTracker {
                    override fun track(event: AnalyticsEvent) { calls += event.name }
                    override fun updateGlobalParameters(parameters: Parameters) = Unit
                }), emptySet())
                // settingsStore takes the coordinator fake; awaitResult returns at once.
                settingsStore = object : BaseTopBarCoordinator {
                    override fun register() { calls += "register" }
                    override suspend fun awaitResult() = Unit
                }
                // tokenProvider takes the error handler fake; its error flow never emits.
                tokenProvider = object : ErrorHandler {
                    override fun getErrors() = MutableSharedFlow<ErrorEvent>()
                    override fun showError(throwable: Throwable, shouldShowError: Boolean, reasonToLogin: LoginReason?) {
                        calls += throwable to shouldShowError
                    }
                }
            }
        }
        val failure = IllegalStateException("no network")

        viewModel.dispatch(Back)
        // Launching with coroutineExceptionHandler routes the thrown failure to the handler rather
        // than failing the test. Idling the main looper runs the coroutine.
        viewModel.viewModelScope.launch(viewModel.coroutineExceptionHandler) { throw failure }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("profile.go", "register", failure to true), calls)
    }
}
