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
