package app.cart.layout

import android.view.View
import app.order3.DeliveryTypeButtonState
import ru.teldevex.petshop.beldador.presentation.view.DeliveryTypeButton
import checkout.model.OrderBlocker

/**
 * The holder is kept rather than its blockers, so each click reads whatever blockers it holds at
 * that moment.
 */
class DeliveryTypeClickListener(val action: (List<OrderBlocker>?, View) -> Unit, val holder: DeliveryTypeButtonState) : View.OnClickListener {
    override fun onClick(v: View) {
        // Reads the button's shared value; the result is not used.
        DeliveryTypeButton.defaultValue
        action(holder.blockers, v)
    }
}
