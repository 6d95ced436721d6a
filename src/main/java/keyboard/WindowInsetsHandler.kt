/*
 * Packs two unrelated callbacks into one Function2 chosen by kind, and casts the untyped arguments
 * inside invoke. Callers must pass the argument types and target that the chosen branch expects,
 * or a cast throws.
 */
package keyboard

import app.cart3.DeliveryType2
import app.productdetail.state.ProductEvent
import insets.WindowInsetsState

// kind 0 handles keyboard insets for a KeyboardDetector; any other kind forwards a product type selection to the target
class WindowInsetsHandler(private val kind: Int, private val target: Any) : Function2<Any?, Any?, Unit> {

	override fun invoke(p1: Any?, p2: Any?) {
		when (kind) {
			0 -> {
				val isKeyboardVisible = p1 as Boolean
				val insets = p2 as WindowInsetsState
				val detector = target as KeyboardDetector

				if (isKeyboardVisible) {
					val keyboardHeight = insets.imeHeight()

					// Each height callback gets the IME height minus the detector's
					// keyboardHeight, not the raw height.
					detector.heightCallbacks.forEach { it(keyboardHeight - detector.keyboardHeight) }
				} else {
					detector.hideCallbacks.forEach { it() }
				}
			}

			else -> {
				val productId = p1 as Int
				val product = p2 as DeliveryType2
				@Suppress("UNCHECKED_CAST")
				val productTypeSelectListener = target as (ProductEvent.OnProductTypeSelect) -> Unit

				productTypeSelectListener.invoke(ProductEvent.OnProductTypeSelect(productId, product))
			}
		}
	}
}
