package app.compose.renderers

import app.order.core.DeliveryType
import app.productdetail.state.ProductEvent

/**
 * Routes click actions to the appropriate event handler based on delivery type.
 */
internal class ProductClickRouter(
	private val action: (ProductEvent) -> Unit
) : (DeliveryType) -> Unit {
	/**
	 * The when is exhaustive over DeliveryType, so adding a new type fails compilation here until
	 * it is routed.
	 */
	override fun invoke(type: DeliveryType) = when (type) {
		DeliveryType.EXPRESS_DELIVERY -> {
			action(ProductEvent.OnProductExpressCartClick)
		}

		DeliveryType.REGULAR -> {
			action(ProductEvent.OnProductCartClick)
		}
	}
}
