/*
 * Rebuilds a content state's order items from the order it holds.
 */
package app.factory.screens

import checkout.model.Order

class ContentUpdate(
    private val presenter: BaseOrderViewModel,
    private val mapper: Order
): (OrderState.Content) -> OrderState.Content {
    /**
     * The copy changes only orderInfoList and keeps every other field of the old state.
     */
    override fun invoke(old: OrderState.Content) =
        old.copy(orderInfoList = presenter.buildOrderItems(mapper))
}
