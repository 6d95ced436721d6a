/*
 * Handles a click on a delivery date item. A selected item sends the view's date to onDateClick
 * and throws if the date is unset. Otherwise the items and the clicked view go to onItemsClick.
 */
package beldador.presentation.delivery

import android.view.View
import checkout.model.OrderBlocker as CartItem

class DeliveryDateClickListener(
    private val selected: Boolean,
    private val delegate: DeliveryDateItemView,
    private val items: List<CartItem>?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when {
            selected -> delegate.onDateClick?.invoke(requireNotNull(delegate.date))
            !selected -> delegate.onItemsClick?.invoke(items, view!!)
        }
    }
}
