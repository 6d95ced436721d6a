package app.nav.args

import checkout.model.Product
import kotlinx.parcelize.Parcelize

/**
 * The express cart's problem the cart exceptions sheet tells of (declared nowhere; written from its callers): the
 * scenario, the goods it concerns and, where known, the cart's price and the price before discounts (the order form
 * gives them for a closed store, ExpressCartArgs, and none for goods out of stock, OutOfStockData).
 */
@Parcelize
data class CartArgs(
    val scenario: Scenario,
    val goods: List<Product>,
    val price: Int? = null,
    val oldPrice: Int? = null,
) : NavArgs {

    enum class Scenario { StoreClosed, FewerGoodsInStock, GoodsOutOfStock, AllGoodsOutOfStock }
}
