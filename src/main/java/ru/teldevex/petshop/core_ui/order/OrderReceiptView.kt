/*
 * Receipt view built on ReceiptView that fills totals, bonuses, delivery cost and the auto-order
 * discount from an OrderReceipt. A showDiscount layout attribute read at construction chooses the
 * background colors. bindReceipt relies on the inherited binding and on the inherited helpers
 * setupCommonData, applyBonuses, formatCurrency and formatPrice.
 */
package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.ui.view.setTextOrHide
import ru.teldevex.petshop.core_ui.R
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import checkout.model.OrderReceipt
import app.ui.notification.ReceiptView

class OrderReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ReceiptView(context, attrs, DEFAULT_VALUE, DEFAULT_VALUE) {

    init {
        // Attributes are read with no default style attribute or style, and the TypedArray is
        // recycled once the flag has been read.
        context.obtainStyledAttributes(attrs, R.styleable.OrderReceiptView, DEFAULT_VALUE, DEFAULT_VALUE)
            .apply {
                val showDiscount = getBoolean(R.styleable.OrderReceiptView_showDiscount, false)
                // The attribute defaults to false, so the two background colors are replaced
                // unless the layout sets showDiscount to true.
                if (!showDiscount) {
                    binding.root.apply {
                        setBackgroundColor(context.getColor(R.color.core_ui_app_background))
                    }
                    binding.contentContainer.apply {
                        setBackgroundColor(context.getColor(R.color.core_ui_bonus_purple))
                    }
                }
            }.recycle()
    }

    fun bindReceipt(receipt: OrderReceipt, orderType: LegacyOrderType, showDeliveryCost: Boolean) {
        val receiptInfo = receipt.receiptInfo
        setupCommonData(receiptInfo)

        val isAutoOrder = orderType == LegacyOrderType.AUTO
        applyBonuses(
            bonusesEarnedOnDelivery = isAutoOrder,
            receiptBonusesPrice = receiptInfo.debitedBonuses,
            possibleReceiptPrice = receiptInfo.debitedBonusesAutoOrder,
            usedPromotionsAndBonuses = receiptInfo.usedBonuses.takeIf { showDeliveryCost }
        )
        val deliveryCost = receipt.deliveryCost
        // A null or negative cost hides the delivery row. A zero cost shows the row but leaves its
        // text and color as the layout or an earlier bind set them. Only a positive cost writes
        // the formatted amount in black.
        if (deliveryCost == null || deliveryCost < 0) {
            binding.deliveryPrice.isVisible = false
        } else {
            binding.deliveryPrice.isVisible = true
            if (deliveryCost > 0) {
                binding.deliveryPrice.text = formatCurrency(deliveryCost)
                binding.deliveryPrice.setTextColor(context.getColor(R.color.core_ui_black))
            }
        }

        // For non-AUTO orders setTextOrHide gets null, and the title below copies the price's
        // resulting visibility.
        binding.discountAutoOrderPrice.setTextOrHide(formatPrice(receiptInfo.autoOrderDiscount, "-").takeIf { orderType == LegacyOrderType.AUTO })
        binding.discountAutoOrderTitle.isVisible = binding.discountAutoOrderPrice.isVisible
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
