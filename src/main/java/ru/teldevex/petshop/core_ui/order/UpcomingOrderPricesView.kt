/*
 * Shows the payment state of an upcoming order plus a bonuses line. The price section shows
 * exactly one of three things: a pay button with the cost, a paid note, or the new price beside
 * the old one. setPrices handles the price section first and the bonuses second.
 * OrderMessageFormatter decides whether the order awaits payment and formats the bonus text. The
 * host wires the pay button's click action and loading state through separate calls.
 */
package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import formatting.toPriceString
import ru.teldevex.petshop.core_ui.R
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import checkout.model.UpcomingOrder
import viewbinding.PriceWithBonusBinding
import app.ui.notification.OrderMessageFormatter
import app.ui.notification.UpcomingPricesClickListener

class UpcomingOrderPricesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val orderMessageFormatter = OrderMessageFormatter(context)

    private val bindings = PriceWithBonusBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every flag defaults to false, so each call shows only the named view and hides the other
     * two.
     */
    private fun updateVisibility(
        button: Boolean = false,
        bonuses: Boolean = false,
        prices: Boolean = false
    ) {
        bindings.orderPaidText.isVisible = bonuses
        bindings.newPrices.isVisible = prices
        bindings.payButton.isVisible = button
    }

    private fun setBonuses(bonuses: Int) {
        // When the formatter returns null the bonuses view stays hidden.
        bindings.bonusesView.visibility = GONE
        // Inside run, this is the formatted bonus value returned by the formatter.
        orderMessageFormatter.formatBonusInfo(bonuses)?.run {
            bindings.bonusesView.visibility = VISIBLE
            bindings.bonusesView.setBonuses(this)
        }
    }

    private fun setPricesWithDiscount(order: UpcomingOrder) {
        val isAwaitingPayment = orderMessageFormatter.isAwaitingPayment(order)
        val price = order.cost
        // Branches are checked in order, so an order that awaits payment shows the pay button even
        // if it is also marked paid.
        when {
            isAwaitingPayment -> {
                updateVisibility(button = true)
                bindings.payButton.text =
                    resources.getString(R.string.price, price.toPriceString())
            }

            order.paid -> updateVisibility(bonuses = true)

            // Pending online payment leaves the views unchanged
            order.orderStatus.code == OrderStatusCode.WAITING_PAYMENT &&
                order.payment?.onlinePaid == true && order.payment?.id != 8 -> Unit

            else -> {
                // The old price is the cost plus the discount: a cost of 900 with a discount of
                // 100 shows 900 beside 1000.
                val prevPrice = price + order.discount
                updateVisibility(prices = true)
                bindings.newPrices.setPrice(price.toPriceString(), false, prevPrice.toPriceString())
            }
        }
    }

    fun setPayButtonClickAction(onClick: () -> Unit) {
        // The lambda is wrapped in UpcomingPricesClickListener rather than set directly, and each
        // call replaces the earlier listener.
        bindings.payButton.setOnClickListener(UpcomingPricesClickListener(onClick))
    }

    fun setPayButtonLoading(isLoading: Boolean) {
        bindings.payButton.isLoading = isLoading
    }

    /**
     * The price section and the bonuses line are set independently, so bonuses appear for every
     * branch.
     */
    fun setPrices(order: UpcomingOrder) {
        setPricesWithDiscount(order)
        setBonuses(order.addedBonuses)
    }
}
