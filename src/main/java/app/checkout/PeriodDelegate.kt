/*
 * Shows the auto-order period row in the checkout list using an OrderFormBlockLayout. Binding
 * fills the period text, toggles the empty-field error from the item's error flag, and routes taps
 * on the text and the arrow to the single constructor callback.
 */
package app.checkout

import delegates.AdapterDelegate
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cart.layout.OrderFormBlockLayout
import app.mapping.setClickAction
import ru.teldevex.petshop.beldador.R

class PeriodDelegate(
    private val periodClickAction: () -> Unit,
) : AdapterDelegate<PeriodDelegate.PeriodViewHolder, CheckoutState.AutoOrderPeriod>() {

    override fun onCreateViewHolder(parent: RecyclerView): PeriodViewHolder =
        PeriodViewHolder(OrderFormBlockLayout(parent.context))

    override fun isForViewType(item: Any): Boolean = item is CheckoutState.AutoOrderPeriod

    override fun onBindViewHolder(holder: PeriodViewHolder, item: CheckoutState.AutoOrderPeriod, payloads: List<Any>) {
        val clickAction = periodClickAction
        with(holder.view.binding) {
            // A null periodText falls back to the default auto-order period string.
            periodText.text = item.periodText ?: holder.view.resources.getString(R.string.auto_order_default_period)
            emptyFieldError.isVisible = item.isErrorState
            // The text and the arrow both invoke the same callback, so either one acts as the tap
            // target.
            periodText.setClickAction { clickAction.invoke() }
            arrowIcon.setClickAction { clickAction.invoke() }
        }
    }

    inner class PeriodViewHolder(val view: OrderFormBlockLayout) : RecyclerView.ViewHolder(view) {
        init {
            // Width fills the list; height wraps the content.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
