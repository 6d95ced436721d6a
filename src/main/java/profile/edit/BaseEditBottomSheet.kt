/*
 * Base bottom sheet for edit screens, with the injected store and view model working together. The
 * sheet closes itself whenever the store emits, and the view model's one-shot events go to an
 * ActionHandler bound to this fragment. Both subscriptions are set up after the base class has
 * built the view.
 */
package profile.edit

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import app.dialog.BaseBottomSheetFragment
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.product.ActionHandler
import app.scope.lifecycleScopeOf
import app.viewmodel.StoreOwner
import javax.inject.Inject

abstract class BaseEditBottomSheet<NavArgs : Parcelable, State : ViewState, Action : ViewAction, VM : BaseEditViewModel<NavArgs, Action, State>>(
    @LayoutRes layoutRes: Int,
) : BaseBottomSheetFragment<NavArgs, State, Action, VM>(layoutRes) {

    /**
     * Field injection must be done before onViewCreated, because the collector reads this field
     * there.
     */
    @Inject
    lateinit var dialogNavHandler: StoreOwner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close the sheet whenever a dialog navigation event arrives
        lifecycleScopeOf(this).launchOnLifecycle {
            // The emitted value is ignored, so every emission closes the sheet.
            dialogNavHandler.store.collect { close() }
        }

        // Using viewLifecycleOwner ties the observer to the view, so a recreated view does not
        // leave the old observer active.
        viewModel.events.observe(viewLifecycleOwner, ActionHandler(actionOwner = this))
    }
}
