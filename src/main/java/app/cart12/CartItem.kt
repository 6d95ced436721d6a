/*
 * Models the three kinds of cart list row: a product and a receipt, each paired with its order
 * type, and a text title. Being sealed, it lets the diff callback and the adapter delegates branch
 * on the exact kind.
 */
package app.cart12

import ru.teldevex.petshop.network.models.type.LegacyOrderType
import checkout.model.OrderProduct
import checkout.model.OrderReceipt

sealed class CartItem {
    data class ProductItem(
        val product: OrderProduct,
        val orderType: LegacyOrderType
    ) : CartItem() {
        override fun toString(): String = "Product(product=$product, orderType=$orderType)"
    }

    data class ReceiptItem(
        val receipt: OrderReceipt,
        val orderType: LegacyOrderType
    ) : CartItem() {
        override fun toString(): String = "Receipt(receipt=$receipt, orderType=$orderType)"
    }

    data class TitleItem(
        val text: String
    ) : CartItem() {
        override fun toString(): String = "Title(text=$text)"
    }
}
