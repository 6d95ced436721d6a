/*
 * Called for courier rows with their blockers and anchor view. It asks the sheet's tooltip host to
 * show a hint there and turns each chosen auto-choose action into BlockerAutoChooseClick. Nothing
 * happens while dialogHost is null.
 */
package cart.sheet

import android.view.View
import checkout.model.AutoChooseActionData
import checkout.model.OrderBlocker
import kotlin.Function2
import kotlin.Unit

class FragmentRenderer(private val fragment: ChoiceBottomSheet) :
    Function2<List<OrderBlocker>?, View, Unit> {
    override fun invoke(
        actions: List<OrderBlocker>?,
        view: View,
    ) {
        fragment.dialogHost?.showHint(
            view,
            { action: AutoChooseActionData -> fragment.viewModel.onAction(ChoiceAction.BlockerAutoChooseClick(action)) },
            actions,
        )
    }
}
