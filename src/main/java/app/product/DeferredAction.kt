/*
 * Runs one of several no-argument actions on a target chosen by the integer kind set at
 * construction. The target is cast to the type its branch expects, so a mismatched kind and target
 * throws ClassCastException when invoked. Most branches dispatch an event to a view model or open
 * a sheet and then return Unit; kind 3 instead returns an iterator over the target array.
 */
package app.product

import app.cart3.DeliveryType2
import app.checkout.OrderAction
import app.factory.screens.OrderFragment
import app.feature.callcenter.CallCenterFragment
import app.feature.deleterecipient.DeleteRecipientArgs
import app.feature.deleterecipient.DeleteRecipientEvent
import app.feature.deleterecipient.DeleteRecipientSheet
import orderform2.CheckoutAction
import orderform2.OrderFormFragment
import app.cart.ui3.ProductCartActions
import app.ui.args.putArgs
import app.tooltip.ItemPagerView

/**
 * No-argument callback; [kind] selects which action is performed on [target].
 */
class DeferredAction(
    val kind: Int,
    val target: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind above 7, or a negative kind, is handled as the order-form notification-type
        // click.
        return when (kind) {
            0 -> {
                (target as ProductsFiltersBottomSheet).viewModel.dispatch(FilterEvent.ApplyFilters)
                Unit
            }

            1 -> {
                val pagerView = target as ItemPagerView
                // The page index is advanced before updatePage, so the redraw uses the new page.
                pagerView.currentPage++
                pagerView.updatePage()
                Unit
            }

            2 -> {
                (target as () -> Any?).invoke()
                Unit
            }

            3 -> (target as Array<*>).iterator()
            4 -> {
                (target as DeleteRecipientSheet).run {
                    // Submit is dispatched before Z() is called on the same sheet.
                    viewModel.dispatch(DeleteRecipientEvent.Submit)
                    Z()
                }
                Unit
            }

            5 -> {
                (target as CallCenterFragment).run {
                    // initArgs must be DeleteRecipientArgs. They are stored on the new sheet under
                    // the INIT_ARGS key before h0 is called with s(), and Z() runs afterwards.
                    val args = initArgs as DeleteRecipientArgs
                    DeleteRecipientSheet()
                        .apply {
                            putArgs("INIT_ARGS", args)
                        }
                        .h0(s(), null)
                    Z()
                }
                Unit
            }

            6 -> {
                (target as OrderFragment).getOrderViewModel().dispatch(OrderAction.BottomButtonClick(target.childFragmentManager))
                Unit
            }

            7 -> {
                (target as ProductCartActions).onTypeClick.invoke(DeliveryType2.BASE)
                Unit
            }

            else -> {
                (target as OrderFormFragment)
                    .viewModel
                    .dispatch(
                        CheckoutAction.ChangeNotificationTypeClick(
                            target.s()
                        )
                    )
                Unit
            }
        }
    }
}
