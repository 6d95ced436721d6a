/*
 * Lists the user actions the choice sheet sends to its view model: save, a tap on a row, an
 * auto-choose pick from a blocker hint, and add or edit.
 */
package cart.sheet

import androidx.fragment.app.FragmentManager
import checkout.adapter.CheckoutItem
import checkout.model.AutoChooseActionData
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class ChoiceAction : ViewAction {
    object SaveClick : ChoiceAction()

    data class ItemClick(val item: CheckoutItem) : ChoiceAction()

    data class BlockerAutoChooseClick(val blockerAction: AutoChooseActionData) : ChoiceAction()

    /**
     * The item is null when the add button sends it, and a row's item when an existing entry is
     * edited.
     */
    data class AddOrEditClick(
        val item: CheckoutItem?,
        val fragmentManager: FragmentManager
    ) : ChoiceAction()
}
