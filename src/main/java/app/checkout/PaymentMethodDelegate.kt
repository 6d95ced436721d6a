/*
 * Renders the chosen payment method in a selector row with its icon, title, error state and an
 * optional details icon. The selector click, set once per holder, calls the retry callback. The
 * details icon passes the item's informers and the tapped view to the payment callback.
 */
package app.checkout

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import app.cart3.Informer
import app.databinding.PaymentMethodBinding
import app.mapping.setClickAction as setOnClickAction

class PaymentMethodDelegate(
	private val onRetryAction: () -> Unit,
	private val onPaymentClick: (informers: List<Informer>?, view: View) -> Unit,
) : AdapterDelegate<PaymentMethodDelegate.PaymentMethodViewHolder, CheckoutState.PaymentData>() {

	override fun onCreateViewHolder(parent: RecyclerView): PaymentMethodViewHolder {
		val binding = PaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return PaymentMethodViewHolder(binding)
	}

	override fun isForViewType(item: Any) = item is CheckoutState.PaymentData

	override fun onBindViewHolder(holder: PaymentMethodViewHolder, item: CheckoutState.PaymentData, payloads: List<Any>) {
		with(holder.binding) {
			emptyFieldError.isVisible = item.isErrorState
			selector.setErrorState(item.isErrorState)
			val payment = item.selectedPaymentType
			// A missing payment or icon URL falls back to loadIcon(), so a recycled row is not
			// left showing the old icon.
			payment?.icon?.let(selector::setUrlIcon) ?: selector.loadIcon()
			// Without a chosen payment title the selector shows its placeholder title
			payment?.title?.let(selector::setTitle) ?: selector.resetTitle()
			// The icon shows only when the informer list is non-null and non-empty.
			detailsIcon.isVisible = !item.informers.isNullOrEmpty()
			// The listener is replaced on each bind so it captures this item's informers rather
			// than an earlier item's.
			detailsIcon.setOnClickListener {
				onPaymentClick(item.informers, it)
			}
		}
	}

	inner class PaymentMethodViewHolder(val binding: PaymentMethodBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.selector.setOnClickAction {
				onRetryAction.invoke()
			}
		}
	}
}
