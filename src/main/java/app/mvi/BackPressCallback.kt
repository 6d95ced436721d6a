/*
 * Back-press handler, enabled as soon as it is built, that sends one fixed action through the
 * fragment's dispatchAction whenever back is pressed.
 */
package app.mvi

import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import app.ui.screens.BaseTopBarFragment
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

class BackPressCallback(
    fragment: BaseTopBarFragment<*, *, *, *>,
    private val action: ViewAction
) : OnBackPressedCallback(true) {

    /**
     * The runtime check covers only the raw MviFragment class, so the type arguments are unchecked
     * and a non-MviFragment throws here.
     */
    private val fragment = fragment as MviFragment<Parcelable, ViewState, ViewAction, MviViewModel<Parcelable, ViewAction, ViewState>>

    override fun handleOnBackPressed() {
        fragment.dispatchAction(action)
    }
}
