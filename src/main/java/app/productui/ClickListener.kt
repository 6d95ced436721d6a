/*
 * Sends a view click to one of four actions chosen by kind, with lambda cast to the owning view or
 * bottom sheet for that kind. Kind 0 hides the keyboard from the count editor. Kind 1 shows the
 * express stepper and adds the bound item to the cart with express delivery. Kind 2 opens editing
 * of the email contact. Any other kind clears the sheet's search query. The clicked view itself is
 * never read.
 */
package app.productui

import android.view.View
import app.cart3.DeliveryType2
import app.presentation.factory.EditCommunicationNavArgs
import app.editdata.EditDataBottomSheet
import profile.edit.EditCommunication
import ru.teldevex.base_product.variants_dialog.product_variants_list.view.ProductAddedToStockView
import ru.teldevex.petshop.core_ui.product.CatalogProductItemView
import ru.teldevex.petshop.core_ui.product.ProductAnalytics
import ru.teldevex.petshop.network.models.type.CommunicationType
import app.teltevel.ui.TelteVelAction
import app.teltevel.ui.TelteVelBottomSheet
import uiutils.hideKeyboard

/**
 * Click listener whose behaviour is selected by [kind].
 */
class ClickListener(@JvmField val kind: Int, @JvmField val lambda: Any?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                (lambda as ProductAddedToStockView).let { binding ->
                    binding.binding.editCount.hideKeyboard()
                }
            }
            1 -> {
                (lambda as CatalogProductItemView).let { binding ->
                    binding.showExpressStepper = true
                    // The stepper flag is set even when item is null, in which case no cart call
                    // is made.
                    binding.item?.let {
                        binding.stockFormatter.addToCart(it.productState.product.id,
                            ProductAnalytics.Source.Basket,
                            DeliveryType2.EXPRESS)
                    }
                }
            }
            2->{
                (lambda as EditDataBottomSheet).let { bottomSheet ->
                    val communicationType = CommunicationType.EMAIL
                    // Navigation is requested before Z runs on the sheet, and the second
                    // navigation argument is left null.
                    bottomSheet.dialogNavHandler.navigate(
                        EditCommunication(
                            EditCommunicationNavArgs(
                            communicationType,
                            null,
                        ),
                    ))
                    bottomSheet.Z()
                }
            }
            else ->{
                (lambda as TelteVelBottomSheet).let { bottomSheet ->
                    bottomSheet.viewModel().dispatch(TelteVelAction.SetSearchedQuery(""))
                }
            }
        }
    }
}
