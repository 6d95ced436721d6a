/*
 * Runs one of five no-argument actions chosen by kind, casting target to the type that kind
 * expects. The actions are: advancing the blocker pager after a choice, reporting a list's size,
 * invoking an optional callback, retrying an order sheet, or applying a promocode on the checkout
 * form. Every branch returns Unit except kind 1, which returns the size.
 */
package app.tooltip

import app.factory.screens.OrderFragment
import app.factory.screens.SheetAction
import orderform2.CheckoutAction
import orderform2.OrderFormFragment

class ActionRunner(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any {
        return when(this.kind) {
            0 -> {
                val host = target as ItemPagerView
                val actions = host.items
                val batch = actions[host.currentIndex]
                val actionData = ViewFinder.autoChooseActionData(batch.content)

                // A batch whose action data has no delivery, payment type or date is ignored:
                // nothing is reported and the pager stays unchanged.
                if (actionData.delivery == null && actionData.paymentType == null && actionData.date == null) {
                    return Unit
                }

                host.onItemClick?.invoke(actionData)

                // With more than one batch, the handled batch is dropped and the pager restarts at
                // index 0. For example, three batches become two and the content is refreshed,
                // while two become one and the width and buttons are updated. Handling the last
                // batch runs the close callback instead.
                if (actions.size > 1) {
                    actions.removeAt(host.currentIndex)
                    host.currentIndex = 0

                    if (actions.size == 1) {
                        val remaining = actions.first()
                        if (!remaining.content.isWide) {
                            val binding = host.binding
                            val params = binding.cardViewRoot.layoutParams
                            if (params == null) {
                                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                            } else {
                                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so a lone narrow
                                // batch shrinks the card to its content.
                                params.width = -2
                                binding.cardViewRoot.layoutParams = params
                            }
                        }
                        host.updateButtons()
                    } else {
                        host.updateContent()
                    }
                } else {
                    host.onCloseAction?.invoke()
                }

                Unit
            }
            1 -> {
                val list = target as List<*>
                list.size
            }
            2 -> {
                val topBar = target as Function0<Unit>?

                topBar?.invoke()

                Unit
            }
            3 -> {
                val fragment = target as OrderFragment
                fragment.orderViewModel.handle(SheetAction.Retry)
                Unit
            }
            else -> {
                val fragment = target as OrderFormFragment
                fragment.viewModel.handle(CheckoutAction.ApplyPromocodeClick)
                Unit
            }
        }
    }

}
