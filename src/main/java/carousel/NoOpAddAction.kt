/*
 * Supplies an add-to-cart callback that ignores its three arguments.
 */
package carousel

import app.cart.DeliveryType
import ru.teldevex.petshop.core_ui.product.ProductAction

fun noOpAddAction() : (Int, ProductAction.CartAction, DeliveryType) -> Unit {
    return {_,_,_ ->}
}
