package app.product

import android.view.View
import app.autoorder2.AutoOrderPattern
import chat.OnlineChatFragment
import app.factory.screens.SheetAction
import app.parcel.PaymentTypeNavArgs
import order.presentation.OrderFragment
import app.ui.view.openUrl
import ru.teldevex.petshop.network.models.response.EditAutoOrderResponse

/**
 * Single-argument callback; [kind] selects which view or state update is applied to [target].
 */
class ViewActionHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    /**
     * Each kind casts target and p1 to fixed types; a mismatched pair throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as ProductsFiltersBottomSheet)
                    .topBinding.resetText.run {
                        // The reset text is shown when p1 is false and hidden when true, the
                        // reverse of kind 1.
                        visibility = if (!(p1 as Boolean)) View.VISIBLE else View.GONE
                    }
            }

            3 -> {
                (p1 as AutoOrderPattern)
                    .run {
                        // Kind 3 returns a Boolean: whether the pattern belongs to the edited
                        // auto-order.
                        id == (target as EditAutoOrderResponse).id
                    }
            }

            4 -> {
                (target as OrderFragment)
                    .dispatchAction(
                        SheetAction.ChangePaymentType(
                            target.childFragmentManager,
                            p1 as PaymentTypeNavArgs
                        )
                    )
                Unit
            }

            5 -> {
                (target as OnlineChatFragment).activity?.let {
                    // Nothing opens when o returns null.
                    it.openUrl(
                        "https://jivo.chat/${target.jivoChatKey}"
                    )
                }
                Unit
            }

            // Kinds 1, 2, 6 and the rest (product count button, login form, RalveFen sheet, code confirmation): R8 merged
            // them in from other parts' lambdas; they stand in ViewActionHandlerOtherParts.kt, out for good.
            else -> throw IllegalArgumentException("ViewActionHandler kind $kind")
        }
    }
}
