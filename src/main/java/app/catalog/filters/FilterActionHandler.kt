package app.catalog.filters

import android.view.View
import app.cart.ui4.Delivery
import app.cart3.DeliveryType2

class FilterActionHandler(
    private val propertyAdapter: PropertyFilterAdapter,
    private val description: String
) : (View) -> Unit
{
    override fun invoke(view: View)
    {
        // Forwards the tapped view and the captured description to the adapter's tooltip callback.
        propertyAdapter.onTooltip(view, description)
    }
}

/** The product row's counter actions (app.cart.handlers.productItem): +, − and a typed count of zero, which takes the product out. */
fun FilterActionHandler(
    increase: (DeliveryType2) -> Unit,
    decrease: (DeliveryType2) -> Unit,
    remove: (DeliveryType2) -> Unit
): Delivery = object : Delivery {
    override fun onIncrease(cartType: DeliveryType2) = increase(cartType)
    override fun onDecrease(cartType: DeliveryType2) = decrease(cartType)
    override fun onQuantityChange(cartType: DeliveryType2, value: Int) {
        if (value == 0) remove(cartType)
    }
}
