/*
 * Wraps several unrelated callbacks in one Function1, chosen by index, where each branch casts the
 * receiver and the argument to the types it expects. A mismatched type throws ClassCastException.
 * Branch 0 applies a MakePurchase action to an auto-order pattern. Branch 1 shows an error and
 * puts the add-to-cart screen into its no-store state. The else branch copies the cart's promo
 * code.
 */
package purchase

import app.autoorder2.AutoOrderPattern
import app.cart3.PromoCode
import app.cart3.CartDetails
import order.updates.OrderAction
import app.order.updates.applyPurchase
import addtocart.AddToCartViewModel
import app.cart.model.DeliveryAvailability
import Y.m0_2
import ru.teldevex.petshop.R

class OrderActionFunction(
    private val index: Int,
    private val receiver: Any
) : Function1<Any?, Any> {

    /**
     * Any index other than 0, 1 or 2 falls through to the promo code branch.
     */
    override fun invoke(value: Any?): Any = when (index) {
        0 -> {
            (value as AutoOrderPattern).applyPurchase(receiver as OrderAction.MakePurchase)
        }
        1 -> Unit.run {
            (receiver as AddToCartViewModel).run {
                dependencies.errorHandler.showError(value as Throwable, false)
                // The error state uses unavailable express delivery and the no-store messages for
                // the product from the screen arguments.
                setCurrentState(buildAddToCartState(args.product, resources.getString(R.string.product_error_no_store, *emptyArray<Any>()), buildAddressLine(getLocationInteractor(), resources.getString(R.string.product_error_no_store_address_text)), DeliveryAvailability.UnavailableExpress))
            }
        }
        2 -> {
            val position = (value as H0.s).r(0L)
            (receiver as m0_2<q0.c_2>).value = q0.c_2(position)
            Unit
        }
        else -> {
            val o = (receiver as CartDetails).promoCode
            // A missing promo code, or any missing field in it, becomes an empty string rather
            // than null.
            PromoCode(o?.code ?: "", o?.description ?: "", o?.title ?: "")
        }
    }
}
