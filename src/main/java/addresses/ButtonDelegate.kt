/*
 * Renders an OrderItem.Button row in a RecyclerView as a full-width BaseButton and reports taps
 * with the bound item's state. The holder sets the button's size, margins and empty state once at
 * creation, and each bind only swaps the click action and the text.
 */
package addresses

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import clicks.setClickAction
import delegates.AdapterDelegate
import dimens.dpToPx
import ru.teldevex.petshop.core_ui.BaseButton

class ButtonDelegate(private val onButtonClick: (state: OrderItem.Button.ButtonState) -> Unit) :
    AdapterDelegate<ButtonDelegate.ButtonViewHolder, OrderItem.Button>() {

    override fun isForViewType(item: Any) = item is OrderItem.Button

    override fun onCreateViewHolder(parent: RecyclerView) =
        ButtonViewHolder(BaseButton(parent.context))

    override fun onBindViewHolder(holder: ButtonViewHolder, button: OrderItem.Button, payloads: MutableList<Any>) {
        with(holder) {
            // The click action is replaced on every bind, so a recycled holder reports the state
            // of the item it shows now, not of an earlier one.
            this.button.setClickAction {
                onButtonClick(button.state)
            }

            this.button.setButtonText(button.state.buttonText )
        }
    }

    inner class ButtonViewHolder(val button: BaseButton) : ViewHolder(button) {
        init {
            // The button is built without a parent, so it gets its layout params here, and
            // MarginLayoutParams are needed for the margins to apply.
            val layoutParams = MarginLayoutParams(
                MATCH_PARENT,
                (42).dpToPx()
            )
            layoutParams.setMargins(
                (16).dpToPx(),
                (12).dpToPx(),
                (16).dpToPx(),
                (30).dpToPx()
            )
            button.layoutParams = layoutParams
            button.setButtonState(BaseButton.ButtonState.EMPTY)
        }
    }

}
