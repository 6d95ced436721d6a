package app.arch

import androidx.activity.OnBackPressedCallback
import app.mvi.MviView
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/** Back sends the screen's action to its view model. */
class ActionBackPressedCallback<A : ViewAction>(
    private val view: MviView<*, *, A, *>,
    private val action: A,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = view.dispatchAction(action)
}
