/*
 * Routes a two-argument callback by kind: kinds 0 and 1 cast target to an event function and send
 * a type long-click or an add-to-cart action, while other kinds treat target as an OrderFragment
 * and the arguments as order goods and receipt. Arguments that do not match the kind fail their
 * casts.
 */
package app.search.screen

import app.cart10.CartAction
import app.cart3.DeliveryType2
import app.factory.screens.OrderFragment
import app.factory.screens.SheetAction
import app.search.CatalogIntent
import checkout.model.OrderProduct
import checkout.model.OrderReceipt

internal class ReceiptDispatcher(
    private val kind: Int,
    private val target: Any,
) : (Any, Any) -> Unit {

    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                val productId = p1 as Int
                val type = p2 as DeliveryType2
                (target as (Any) -> Unit)(CatalogIntent.OnTypeLongClicked(productId, type))
            }
            1 -> {
                val productId = p1 as Int
                val type = p2 as DeliveryType2
                (target as (Any) -> Unit)(CartAction.AddProductInCart(productId, type))
            }
            else -> {
                val goods = p1 as List<OrderProduct>
                val receipt = p2 as OrderReceipt
                val fragment = target as OrderFragment
                val viewModel = fragment.orderViewModel!!
                val manager = fragment.childFragmentManager
                // The dialog request is sent first, then Dismiss, both to the same view model.
                viewModel.handleAction(SheetAction.ShowBrimeZoDialog(goods, receipt, manager))
                // The non-null assertion throws if orderViewModel has become null between the two
                // calls.
                fragment.orderViewModel!!.handleAction(SheetAction.Dismiss)
            }
        }
    }
}
