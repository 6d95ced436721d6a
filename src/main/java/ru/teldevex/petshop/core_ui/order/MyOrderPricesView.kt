/*
 * Shows the price block of an UpcomingOrder. bindOrder sets the payment button from
 * OrderMessageFormatter.getPaymentAction, then the paid or unpaid info line, the current and
 * pre-discount prices, the details button title and the bonuses badge. Each part's visibility and
 * content is set again on every call. The payment button's click handlers are passed to bindOrder,
 * while the details button's listener is set separately through setDetailsButtonsClickAction.
 * setPayButtonLoading switches the payment button's loading state.
 */
package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import bindings.OrderPricesBinding
import checkout.model.UpcomingOrder
import app.mapping.setClickAction
import prices.formatWithSign
import app.ui.notification.OrderAction
import app.ui.notification.OrderMessageFormatter
import prices.formatPrice
import ru.teldevex.petshop.core_ui.R

class MyOrderPricesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0, 0) {

    private val actionHandler = OrderMessageFormatter(context)
    private val binding = OrderPricesBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The colour list is saved at construction so a paid order can restore it after an unpaid one
     * turned the text red.
     */
    private val defaultPriceInfoTextColors = binding.priceInfoText.textColors

    private fun setupPriceInfoText(order: UpcomingOrder) {
        // A paid order always shows the paid text in the default colour, so a recycled
        // view does not keep the red set for an unpaid order.
        if (order.paid) {
            binding.priceInfoText.isVisible = true
            binding.priceInfoText.setTextColor(defaultPriceInfoTextColors)
            binding.priceInfoText.text = resources.getString(R.string.order_already_paid)
        } else if (!order.paid && order.payment != null && (order.payment?.id == 1 ||
                        order.payment?.id == 8)
        ) {
            // The app's payment type ids (checkout.model.Payment.ALL; the pay buttons take 8 as SBP): 1 card online, 8 SBP.
            binding.priceInfoText.isVisible = true
            // Only ids 1 and 8 reach this point, so any id other than 1 gets the SBP text.
            val textResource = when (order.payment?.id) {
                1 -> {
                    R.string.card_not_paid_info
                }
                else -> {
                    R.string.sbp_not_paid_info
                }
            }
            binding.priceInfoText.text = resources.getString(textResource)
            binding.priceInfoText.setTextColor(ContextCompat.getColor(getContext(), R.color.basicRed))
        } else {
            // Unpaid orders with no payment, or with any other payment id, show no info line.
            binding.priceInfoText.isVisible = false
        }
    }

    private fun setDetailsButton(order: UpcomingOrder) {
        // The remove-address title is used only for an order that is awaiting payment, unpaid and
        // without available delivery; every other order gets the details title.
        binding.detailsButton.setText(if (OrderMessageFormatter.isAwaitingPayment(order) && !order.paid && !order.isDeliveryAvailable
        ) actionHandler.context.getString(R.string.order_item_address_remove_button_title)
        else actionHandler.context.getString(R.string.order_item_details_button_title))
    }

    private fun setBonuses(bonuses: Int) {
        // The view is hidden first and shown only when there are bonuses and formatting
        // returns a value.
        binding.bonuses.isVisible = false
        if (actionHandler.hasBonuses(bonuses)) {
            val bonusesString = bonuses.formatWithSign("+")
            // formatWithSign may return null; the badge then stays hidden even though there are
            // bonuses.
            if (bonusesString != null) {
                binding.bonuses.setBonuses(bonusesString)
                binding.bonuses.isVisible = true
            }
        }
    }


    fun bindOrder(
            order: UpcomingOrder,
            repeatButtonAction: (UpcomingOrder) -> Unit,
            payButtonAction: (UpcomingOrder) -> Unit,
    ) {
        // A null action hides the payment button, and its text, icon and click handler are left
        // unchanged.
        val action = actionHandler.getPaymentAction(order)
        binding.firstButton.isVisible = action != null
        action?.let {
            val currentOrder = order
            val currentAction = it
            val text = resources.getString(it.titleRes)
            binding.firstButton.setText(text)
            binding.firstButton.setIcon(ContextCompat.getDrawable(getContext(), it.iconRes))
            binding.firstButton.setClickAction {
                // Only PAYMENT and REPEAT_PAYMENT call back; any other action makes the click do
                // nothing.
                when (currentAction) {
                    OrderAction.PAYMENT -> payButtonAction(currentOrder)
                    OrderAction.REPEAT_PAYMENT -> repeatButtonAction(currentOrder)
                    else -> Unit
                }
            }
        }

        setupPriceInfoText(order)
        // Example: a cost of 900 and a discount of 100 show 900 as the price and 1000 as the old
        // price.
        val priceWithoutDiscount = order.cost + order.discount
        val formattedPriceWithoutDiscount = priceWithoutDiscount.formatPrice()
        val formattedDiscountPrice =
                order.cost.formatPrice()

        binding.priceView.setPrice(
                formattedDiscountPrice,
                isCoupon = false,
                oldPrice = formattedPriceWithoutDiscount
        )

        setDetailsButton(order)
        setBonuses(order.addedBonuses)
    }

    fun setDetailsButtonsClickAction(detailButtonAction: () -> Unit) {
        // Replaces any earlier listener on the details button; the lambda receives no order, so
        // the caller must track which order is bound.
        binding.detailsButton.setOnClickListener{detailButtonAction()}
    }

    fun setPayButtonLoading(flag: Boolean) {
        // Usually set while a payment started from this button is in progress.
        binding.firstButton.loading = flag
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
