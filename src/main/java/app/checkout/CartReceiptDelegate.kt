/*
 * Binds a checkout receipt item into a nested receipt view in a RecyclerView row. The delegate
 * takes only OrderFormReceipt items and inflates the binding once per holder. On every bind it
 * pushes the receipt's figures, bonuses, discounts and delivery cost into that view, so a full
 * bind redraws the whole receipt.
 */
package app.checkout

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import app.databinding.CartReceiptBinding
import app.ui.view.setTextOrHide
import ru.teldevex.petshop.network.models.type.AutoOrderStatusType
import ru.teldevex.petshop.R as CoreR

class CartReceiptDelegate : AdapterDelegate<CartReceiptDelegate.CartReceiptViewHolder, CheckoutState.OrderFormReceipt>() {

	override fun onCreateViewHolder(parent: RecyclerView): CartReceiptViewHolder {
		val binding = CartReceiptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return CartReceiptViewHolder(binding)
	}

	override fun isForViewType(item: Any) = item is CheckoutState.OrderFormReceipt

	override fun onBindViewHolder(holder: CartReceiptViewHolder, item: CheckoutState.OrderFormReceipt, payloads: List<Any>) {
		with(holder.binding.receipt) {
			val receipt = item.receiptInfo
			val autoOrderStatus = item.autoOrderStatus
			setupCommonData(receipt)
			// The flag is true only when the auto-order status is ON; the three bonus amounts are
			// passed as they are.
			applyBonuses(
				autoOrderStatus == AutoOrderStatusType.ON,
				receipt.debitedBonuses, receipt.debitedBonusesAutoOrder, receipt.usedBonuses
			)
			val autoOrderDiscount = formatPrice(receipt.promotionsDiscount, "-")
			// When auto-order is UNAVAILABLE, null is passed instead of the formatted promotions
			// discount, whatever its value.
			binding.discountAutoOrderPrice setTextOrHide (if (autoOrderStatus == AutoOrderStatusType.UNAVAILABLE) null else autoOrderDiscount)
			binding.discountPromocodePrice setTextOrHide formatPrice(receipt.promocodeDiscount, "-")

			// Null hides the delivery line, a positive cost shows the amount in dark gray, and any
			// cost not above zero takes the free branch.
			item.deliveryCost?.let {
				if (it > 0) {
					binding.deliveryPrice.isVisible = true
					binding.deliveryPrice.text = formatCurrency(it)
					binding.deliveryPrice.setTextColor(context.getColor(CoreR.color.gray_dark))
				} else {
					// A zero cost is shown as free delivery
					binding.deliveryPrice.isVisible = true
					binding.deliveryPrice.setTextColor(context.getColor(CoreR.color.red))
					binding.deliveryPrice.text = resources.getString(CoreR.string.receipt_delivery_free)
				}
			} ?: run {
				binding.deliveryPrice.isVisible = false
			}
		}
	}

	inner class CartReceiptViewHolder(val binding: CartReceiptBinding) : RecyclerView.ViewHolder(binding.root)
}
