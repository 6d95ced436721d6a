package app.cart.adapter

import app.cart3.CartProduct

/**
 * Rows of the auto-order blocker sheet (cart/autoorder/blocker): the products that can't be auto-ordered, the
 * header, one summary per way to order and the continue button.
 */
sealed class CartListItem {

    data class ProductItem(val product: CartProduct) : CartListItem()

    object DividerItem : CartListItem()

    /** [enabled] is the way the user picked; the old total shows only when it is above the total. */
    data class SummaryItem(
        val type: SummaryType,
        val title: String,
        val count: Int,
        val total: Int,
        val oldTotal: Int,
        val enabled: Boolean = false,
        val isError: Boolean = false,
    ) : CartListItem() {
        val price get() = total
        val oldPrice get() = oldTotal.takeIf { it > total }

        enum class SummaryType { AUTO_ORDER, NORMAL }
    }

    /** The continue button; loading while the auto-order status is being switched on. */
    data class SelectAllItem(val isLoading: Boolean) : CartListItem()
}
