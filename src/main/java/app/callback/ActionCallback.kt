package app.callback

import app.address.AddressScreenEvent
import app.cart3.DeliveryType2
import app.login5.LoginEvent
import app.ui.state.UiEvent

/**
 * One class serves several callbacks; type selects which event wraps the value, and callback must
 * accept that event.
 */
internal class ActionCallback(private val type: Int, private val callback: (Nothing) -> Unit) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The unchecked cast is sound only if type matches the event type callback really takes.
        val target = callback as (Any?) -> Unit
        when (type) {
            0 -> {
                val input = value as String
                target(LoginEvent.TextChanged(input))
            }
            1 -> {
                val input = value as String
                // left out (address: the built AddressScreenEvent has no OnManualApartmentNumberChange; the build calls only kind 0): target(AddressScreenEvent.OnManualApartmentNumberChange(input))
            }
            2 -> {
                val input = value as DeliveryType2
                // left out (productdetail: the built ProductEvent has no OnDeliveryTypeSelect): target(ProductEvent.OnDeliveryTypeSelect(input))
            }
            else -> {
                // Every type other than 0, 1 or 2 lands here, so value must be an Int or the cast
                // throws.
                val input = value as Int
                target(UiEvent.DismissItem(input))
            }
        }
    }
}
