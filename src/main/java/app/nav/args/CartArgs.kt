package app.nav.args

import checkout.model.Product
import kotlinx.parcelize.Parcelize

/**
 * The express cart's problem the cart exceptions sheet tells of (declared nowhere; written from its callers): the
 * scenario, the goods it concerns and, where known, the cart's price and the price before discounts.
 */
@Parcelize
data class CartArgs(
    val scenario: Scenario,
    val goods: List<Product>,
    val price: Int?,
    val oldPrice: Int?,
) : NavArgs {

    enum class Scenario { StoreClosed, FewerGoodsInStock, GoodsOutOfStock, AllGoodsOutOfStock }
}
