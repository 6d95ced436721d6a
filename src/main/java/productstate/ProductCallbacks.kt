package productstate

import app.cart3.DeliveryType2 as DeliveryType

class ProductCallbacks(
        val onTextChanged: (productId: Int, text: String) -> Unit,
        val onSelectionChanged: (productId: Int) -> Unit,
        val onToggleChanged: (productId: Int, isSelected: Boolean) -> Unit,
        val onFirstAction: (productId: Int, deliveryType: DeliveryType) -> Unit,
        val onSecondAction: (productId: Int, deliveryType: DeliveryType) -> Unit,
        val onThirdAction: (productId: Int, deliveryType: DeliveryType) -> Unit,
        val onQuantityAction: (productId: Int, quantity: Int, deliveryType: DeliveryType) -> Unit
) {

    // The product row's call forms (app.cart.handlers.productItem): its tap opens the product (no brand name at hand),
    // the heart, and for the cart given the counter's + / − / a typed zero and "В корзину"; a variant card.
    fun onFirstAction(productId: Int) = onTextChanged(productId, "")
    fun onQuantityAction(productId: Int, isFavorite: Boolean) = onToggleChanged(productId, isFavorite)
    fun onIncrease(productId: Int, deliveryType: DeliveryType) = onSecondAction(productId, deliveryType)
    fun onDecrease(productId: Int, deliveryType: DeliveryType) = onThirdAction(productId, deliveryType)
    fun onRemove(productId: Int, deliveryType: DeliveryType) = onQuantityAction.invoke(productId, 0, deliveryType)
    fun onCartClick(productId: Int, deliveryType: DeliveryType) = onFirstAction.invoke(productId, deliveryType)
    val onVariantSelected get() = onSelectionChanged

    companion object {

        val SKELETON_ONE = ProductCallbacks(
                { _, _ -> },
                { },
                { _, _ -> },
                { _, _ -> },
                NoOpAction(),
                { _, _ -> },
                VariantFunction(0)
        )
    }
}
