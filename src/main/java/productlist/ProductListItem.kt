package productlist

import checkout.model.OrderProduct
import checkout.model.OrderReceipt
import ru.teldevex.petshop.network.models.type.LegacyOrderType

/** A row of the order's products sheet (app.brimezo): its title, a product, the receipt (written from BrimeZoViewModel's calls). */
sealed class ProductListItem {
    data class Title(val text: String) : ProductListItem()
    data class Product(val product: OrderProduct, val orderType: LegacyOrderType) : ProductListItem()
    data class Receipt(val receipt: OrderReceipt, val orderType: LegacyOrderType) : ProductListItem()
}
