/*
 * Packs seven small callbacks into one Function1 and picks among them by kind, with target
 * supplying the object each action works on. invoke casts the incoming value and the target to the
 * types the chosen branch expects. A kind paired with the wrong target or value type therefore
 * fails with ClassCastException only when the callback runs. Kinds 0 to 5 select fixed branches,
 * and any other kind falls through to the focus branch, the only one where target may be null.
 * Every action returns Unit, which becomes invoke's Any result.
 */
package app.base.viewmodel

import K0.S1_2
import Q0.SemanticsPropertyReceiver
import Q0.z_2
import android.view.View
import app.cart3.DeliveryType
import app.brimezo.BrimeZoBottomSheet
import app.brimezo.BrimeZoEvent
import p0.FocusState
import payment2.PaymentState
import ru.midabex.app.feature_purchase.screen.PurchaseConfirmViewModel
import tabcontainer.TabControllerFragment
import checkout.model.OrderProduct

class ActionHandler(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (this.kind) {
            0 -> return invoke0((value as Throwable), this.target as BaseViewModel<*>)
            1 -> return invoke1((value as Throwable), this.target as PurchaseConfirmViewModel)
            2 -> return invoke2((value as OrderProduct), this.target as BrimeZoBottomSheet)
            3 -> return invoke3((value as OrderProduct), this.target as productlist.ProductClickListener)
            4 -> return invoke4((value as SemanticsPropertyReceiver), this.target as DeliveryType)
            5 -> return invoke5((value as Int), this.target as TabControllerFragment)
            else -> return invoke6((value as FocusState), this.target as S1_2?)
        }
    }

    fun invoke0(error: Throwable, itself: BaseViewModel<*>): Unit {
        // Kind 0 only routes the throwable to the view model's error handler and leaves its state
        // untouched.
        itself.dependencies.errorHandler.showError(error)
    }

    fun invoke1(error: Throwable, itself: PurchaseConfirmViewModel): Unit {
        itself.dependencies.errorHandler.showError(error)
        // The error is shown first, then the payment state becomes Failure carrying the same
        // throwable.
        itself.setCurrentState(PaymentState.Failure(error))
    }

    fun invoke2(product: OrderProduct, itself: BrimeZoBottomSheet): Unit {
        itself.sendEvent(
            event = BrimeZoEvent.OpenProductDetails(
                itemId = product.id,
                brandName = product.brandName,
            )
        )
    }

    fun invoke3(product: OrderProduct, itself: productlist.ProductClickListener): Unit {
        // Forwards the product unchanged to the listener's stored callback.
        itself.callback.invoke(product)
    }

    fun invoke4(semanticsProperties: SemanticsPropertyReceiver, itself: DeliveryType): Unit {
        // Only DeliveryType.BASE gets the base counter identifier; every other delivery type gets
        // the express one.
        z_2.d(
            semanticsProperties,
            if (itself == DeliveryType.BASE) "products_in_cart_counter_text_field"
            else "products_in_express_cart_counter_text_field",
        )
    }

    /**
     * The Int argument is ignored, so any call hides the bottom navigation.
     */
    fun invoke5(ignore: Int, itself: TabControllerFragment): Unit {
        itself.binding.bottomNavigation.visibility = View.GONE
    }

    fun invoke6(focusState: FocusState, itself: S1_2?): Unit {
        // Acts only when focusState.d() is true; a null target is then skipped by the safe call.
        if (!focusState.d()) return
        itself?.a()
    }
}
