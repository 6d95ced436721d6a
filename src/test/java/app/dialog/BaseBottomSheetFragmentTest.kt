/*
 * Exercises BaseBottomSheetFragment with a minimal counting view model. The sheet renders each
 * state its view model emits, sends a click bound by bindClick to handleAction, and leaves the
 * fragment manager once its bottom-sheet behavior is hidden. The main looper must be idled after
 * showing and after hiding, because the fragment transactions and state updates run on it.
 */
package app.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.error.ErrorEvent
import app.error.ErrorHandler
import app.error.LoginReason
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseBottomSheetFragmentTest {

    data class CountState(val count: Int) : ViewState
    object Increment : ViewAction

    /**
     * Adds one per action, whatever the action's type, so the rendered states count the clicks
     * that arrived, starting from 0.
     */
    class CountViewModel : BaseScreenViewModel<Unit, ViewAction, CountState>(CountState(0), NoErrors) {
        override fun handleAction(action: ViewAction) {
            currentState = CountState(currentState.count + 1)
        }
    }

    /**
     * An error handler that never emits and ignores every error, so the view model needs no real
     * error handling.
     */
    object NoErrors : ErrorHandler {
        override fun getErrors(): SharedFlow<ErrorEvent> = MutableSharedFlow()
        override fun showError(throwable: Throwable, shouldShowError: Boolean, reasonToLogin: LoginReason?) = Unit
    }

    class CountSheet : BaseBottomSheetFragment(android.R.layout.simple_list_item_1) {
        override val viewModel = CountViewModel()
        val rendered = mutableListOf<ViewState>()
        /**
         * Keeps every state passed in, in order, for the assertion.
         */
        override fun render(viewState: ViewState) {
            rendered += viewState
        }
    }

    @Test
    fun rendersStateDispatchesBoundClicksAndIsDismissedWhenSwipedAway() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = CountSheet()
        sheet.show(activity.supportFragmentManager, null)
        // Runs the pending show transaction so that contentView and sheetBehavior exist before the
        // test uses them.
        shadowOf(Looper.getMainLooper()).idle()

        val view = sheet.contentView!!
        sheet.bindClick(view, Increment)
        view.performClick()
        // The initial state 0 is rendered on show, then the handled click yields 1.
        assertEquals(listOf(CountState(0), CountState(1)), sheet.rendered)

        // Hiding the sheet through its behavior, as a swipe would, must dismiss the fragment once
        // the looper runs.
        sheet.sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
