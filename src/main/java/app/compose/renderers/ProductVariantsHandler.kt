package app.compose.renderers

import app.order.core.DeliveryType
import app.productdetail.state.ProductEvent

/**
 * Helper class for handling product variant selection actions.
 */
internal class ProductVariantsHandler(
	private val action: (ProductEvent) -> Unit
) : (Int, DeliveryType) -> Unit {
	/**
	 * Forwards the selected variant and delivery type unchanged as a single OnProductTypeSelect
	 * event.
	 */
	override fun invoke(variantId: Int, type: DeliveryType) {
		action(ProductEvent.OnProductTypeSelect(variantId, type))
	}
}
