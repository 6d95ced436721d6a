/*
 * Renders the add row of the checkout list. The delegate claims CheckoutItem.AddButton items and
 * builds a bare TextView holder whose styling is set once at creation. At bind time it picks the
 * label and start icon from the button's OrderChoiceType and routes taps to onAddClick.
 */
package checkout.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nav.args.OrderChoiceType
import delegates.AdapterDelegate
import app.ui.view.setStartDrawable as setDrawable
import ui.layout.util.DimensionUtils

class AddButtonDelegate(val onAddClick: () -> Unit) : AdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return AddButtonViewHolder(TextView(parent.context))
    }

    override fun isForViewType(item: Any): Boolean {
        return item is CheckoutItem.AddButton
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val addButton = (item as CheckoutItem.AddButton)
        with((holder as AddButtonViewHolder).button) {
            // Maps the type to a pair of string and drawable resources. Only ADDRESS and RECIPIENT
            // are accepted; any other type throws IllegalStateException while binding.
            with (when(addButton.type) {
                OrderChoiceType.ADDRESS -> R.string.post_checkout_add_address to R.drawable.creator_ic_plus
                OrderChoiceType.RECIPIENT -> R.string.post_checkout_add_recipient to R.drawable.ic_grey_plus
                else -> error("Add button is available for address or recipient")
            }) {
                setText(first)
                setDrawable(context.getDrawable(second))
            }

            // The callback takes no arguments, so the caller is not told which type of add button
            // was tapped.
            setOnClickListener { onAddClick() }
        }
    }

    inner class AddButtonViewHolder(val button: TextView) : RecyclerView.ViewHolder(button) {
        init {
            with(button) {
                setTextAppearance(R.style.TextAppearance_Normal_Center)
                setForeground(context.getDrawable(R.drawable.selectable_item_background))
                val topPadding = DimensionUtils.dpToPx(4)
                val bottomPadding = DimensionUtils.dpToPx(2)
                // Only top and bottom padding change; left and right keep the TextView's current
                // values.
                setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
                compoundDrawablePadding = DimensionUtils.dpToPx(7)
            }
        }
    }
}
