/*
 * A frame view that inflates the delivery date item layout and styles its OrderDeliveryDateView in
 * three states. Callers set date and the click callbacks, then call bindState. That call picks the
 * background and text colours, may fire onItemsClick at once, and installs a
 * DeliveryDateClickListener. The listener reads date and the callbacks from this view at click
 * time.
 */
package beldador.presentation.delivery

import app.tooltip.TooltipHost
import checkout.model.DeliveryDate
import databinding.DeliveryDateItemBinding
import ru.teldevex.petshop.beldador.R
import ru.teldevex.petshop.beldador.presentation.view.delivery.OrderDeliveryDateView
import checkout.model.OrderBlocker as CartItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

class DeliveryDateItemView
@JvmOverloads
constructor(
    context: Context
) : FrameLayout(context, null, 0, 0), TooltipHost.Callbacks {

    val binding: DeliveryDateItemBinding

    var date: DeliveryDate? = null
    var onItemsClick: ((List<CartItem>?, View) -> Unit)? = null
    var onDateClick: ((DeliveryDate) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_delivery_date_item, this)
        val view = ViewBindings.findChildViewById<OrderDeliveryDateView>(this, R.id.delivery_date_item_view)
        // The binding needs this child. If the layout lacks it, construction fails with a
        // NullPointerException that names the missing resource.
        if (view == null) {
            val id = R.id.delivery_date_item_view
            val name = getResources().getResourceName(id)
            val message = "Missing required view with ID: ".plus(name)
            throw NullPointerException(message)
        } else {
            binding = DeliveryDateItemBinding((view as OrderDeliveryDateView))
        }
    }

    // Not selected shows the separator with the disabled background and colours. Selected and
    // empty uses the selected style. Selected and non-empty uses the normal background with the
    // default day and secondary month colours.
    fun bindState(items: List<CartItem>?, empty: Boolean, selected: Boolean) {
        val dateView = binding.deliveryDateItemView
        dateView.binding.viewSeparator.isVisible = !selected
        dateView.setBackgroundResource(
            if (!selected) R.drawable.bg_date_disabled
            else if (empty) R.drawable.bg_date_selected
            else R.drawable.bg_date_normal
        )
        dateView.binding.tvDayOfWeeks.setTextColor(
            ContextCompat.getColor(
                dateView.context,
                if (!selected) R.color.text_disabled
                else if (empty) R.color.date_text_selected
                else R.color.text_day_default
            )
        )
        dateView.binding.tvMonths.setTextColor(
            ContextCompat.getColor(
                dateView.context,
                if (!selected) R.color.text_disabled
                else if (empty) R.color.date_text_selected
                else R.color.text_secondary
            )
        )
        // When selected, an attached onItemsClick is called during binding with null items and
        // this view.
        onItemsClick?.let {
            if (selected) {
                it.invoke(null, this)
            }
        }
        if (!selected) {
            // The result of this check is not used.
            items?.isEmpty()
        }
        // Replaces any earlier listener, so each bind fixes the selected flag and items used on
        // click.
        setOnClickListener(DeliveryDateClickListener(selected, this, items))
    }
}
