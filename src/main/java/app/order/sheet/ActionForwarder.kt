/*
 * Bundles two callbacks into one function object chosen by id: id 0 sends a blocker click built
 * from an Offset to an action lambda, and any other id rebuilds order Content from a view model.
 */
package app.order.sheet

import androidx.compose.ui.geometry.Offset
import app.factory.screens.BaseOrderViewModel
import app.base.viewmodel.OrderScreenState
import app.countsource.OrderFormItem
import app.order.OrderPaymentItem
import app.parcel.PaymentTypeAction

class ActionForwarder(
    val target: Any?,
    val id: Int,
    val argument: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> {
            val offset = value as Offset
            val click = PaymentTypeAction.PaymentTypeBlockerClick(offset, (argument as OrderPaymentItem).blockers)
            (target as (PaymentTypeAction) -> Unit).invoke(click)
            Unit
        }
        else -> {
            val content = value as OrderScreenState.Content
            val viewModel = target as BaseOrderViewModel
            // Throws IllegalArgumentException when the view model holds no order, before any state
            // is copied.
            val order = requireNotNull(viewModel.order)
            val items = viewModel.createItems(order)
            val bottomButton = viewModel.createBottomButtonState(viewModel.order)
            content.copy(items = items, formItem = argument as OrderFormItem, bottomButton = bottomButton)
        }
    }
}
