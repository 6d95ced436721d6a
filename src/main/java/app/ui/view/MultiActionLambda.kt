/*
 * One function object that picks its behavior by flag, with refT holding the object the branch
 * needs and p1 the call argument. Flag 0 builds a translucent outline around a view, 1 and 2
 * handle an error for two view models, 3 passes a delivery-type tag to z_2.d, and any other value
 * builds a PromoCode. Both values are cast unchecked, so a flag paired with the wrong argument
 * throws ClassCastException.
 */
package app.ui.view

import Q0.D_2
import Q0.z_2
import addtocart.AddToCartViewModel
import android.graphics.Outline
import android.view.View
import app.cart.model.DialogAction
import cart.DeliveryType
import cart.PromoCode
import purchase.PurchaseState
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel
import ui.layout.util.dpToPx

class MultiActionLambda(
    private val flag: Int,
    private val refT: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (flag) {
        0 -> {
            val outline = p1 as Outline
            outline.setAlpha(0.2f)
            val refView = refT as View
            // The rect reaches one view size past the left, top and right edges and 4dp past the
            // bottom; a 100x40 view gives -100,-40,100,40 plus dpToPx(4).
            outline.setRect(
                -refView.width,
                -refView.height,
                refView.width,
                dpToPx(4) + refView.height
            )
            Unit
        }
        1 -> {
            val cause = p1 as Throwable
            val viewModel = refT as PurchaseConfirmViewModel
            val state = viewModel.currentState()
            val content = state as? PurchaseState.Content
            // isLoading is cleared only for Content; any other state is set back unchanged before
            // the error is reported.
            viewModel.updateState(content?.copy(isLoading = false) ?: state)
            viewModel.dependencies.errorHandler.handleError(cause)
            Unit
        }
        2 -> {
            val cause = p1 as Throwable
            val viewModel = refT as AddToCartViewModel
            viewModel.dependencies.errorHandler.handleError(cause)
            viewModel.setLoading(viewModel.currentState(), false)
            viewModel.sendEvent(DialogAction.Dismiss)
            Unit
        }
        3 -> {
            val semantics = p1 as D_2
            z_2.d(
                semantics,
                if (refT as DeliveryType == DeliveryType.BASE) "counter_plus" else "express_counter_plus"
            )
            Unit
        }
        else -> {
            // A null promo code gives an empty title and description, and the code itself always
            // comes from refT.
            val promoCode = p1 as PromoCode?
            val title = promoCode?.title ?: ""
            val description = promoCode?.description ?: ""
            PromoCode(refT as String, title, description)
        }
    }
}
