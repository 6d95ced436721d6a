/*
 * Bundles UI callbacks behind one Function1, choosing a branch by index and casting the receiver
 * and value to what that branch needs. The branches handle several cases: they forward filter
 * search text as SearchByTitle, refresh product cards from a cached product list, and show
 * ordering errors as an error state. Another branch launches a bank app by deep link, and the else
 * branch constrains a delivery switch's selection indicator. Every branch except the product
 * mapping returns Unit.
 */
package search

import app.error.LoginReason
import app.teltevel.ui.TelteVelAction
import app.teltevel.ui.TelteVelBottomSheet
import app.teltevel.ui.BanksAdapter
import app.cart.model.Product
import app.cart.model.ProductCardUi
import databinding.DeliveryTypeSwitchBinding
import p0.D_2
import ordering.OrderingViewModel
import ordering.state.OrderingState
import Y.m0_2
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet

class ScreenCallbackFunction(
    private val index: Int,
    private val receiver: Any
) : Function1<Any?, Any> {

  override operator fun invoke(value: Any?): Any = when (index) {
    0 -> {
      value as String
      (receiver as SearchFiltersSheet).viewModel.handleAction(SearchAction.SearchByTitle(value))
      Unit
    }
    1 -> {
      value as D_2
      (receiver as m0_2<Boolean>).value = value.d()
      Unit
    }
    // Returns a new list in which each card is copied with its product refreshed from the
    // receiver's product list.
    2 -> (value as List<ProductCardUi>).map { productCardsUi ->
            (receiver as List<Product>).let { productCardsUi.productItemState.product.withCachedProducts(it).let { productCardsUi.copy(productItemState = productCardsUi.productItemState.withProduct(it)) } }
        }
    3 -> {
      value as Throwable
      (receiver as OrderingViewModel).run {
        dependencies.errorHandler.showError(value, false, LoginReason.ORDERING)
        setCurrentState(OrderingState.Error(value))
      }
      Unit
    }
    4 -> {
      value as BanksAdapter.BankAction.Item
      (receiver as TelteVelBottomSheet).apply {
        val item = value
        val info = item.info
        // A bank without a package name is ignored, so nothing is launched or recorded.
        if (info.packageName != null) {
          try {
            val link = navArgs.link
            // If starting the activity throws, for example because no app handles the link, the
            // catch falls back to openBankApp. In that case neither of the two actions below is
            // sent.
            requireActivity().apply {
              startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(buildLink(link, info.schema)))
              )
            }
            // The bank is saved before proceeding to payment, and both happen only after the
            // launch succeeded.
            viewModel.handleAction(TelteVelAction.SaveRedirectedBank(info))
            viewModel.handleAction(TelteVelAction.ProceedToPayment)
          } catch (ex: Exception) {
            openBankApp()
          }
        }
      }
      Unit
    }
    else -> {
      value as ConstraintSet
      (receiver as DeliveryTypeSwitchBinding).run {
        // Pins the indicator from the parent start to the pickup button's start, so it spans the
        // courier slot. Both margins are taken from the courier button's layout params, and each
        // falls back to 0 when those are not margin params.
        value.connect(
          selectionIndicator.id,
          ConstraintSet.START,
          ConstraintSet.PARENT_ID,
          ConstraintSet.START,
          (courierButton.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        )
        value.connect(
          selectionIndicator.id,
          ConstraintSet.END,
          pickupButton.id,
          ConstraintSet.START,
          (courierButton.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        )
      }
      Unit
    }
  }
}
