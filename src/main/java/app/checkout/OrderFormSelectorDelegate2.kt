/*
 * Shows the checkout recipient in a selector row, with the name as the title and the phone and
 * email as subtitle lines. It also marks the row when the item is in an error state. The click
 * action is attached once, when the holder is created, and each click calls the constructor
 * callback without any item data.
 */
package app.checkout

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import app.base.viewmodel.StringResources.Companion.formatPhone
import app.base.viewmodel.StringResources.Companion.fullName
import app.ui.binding2.ToolbarBinding
import app.mapping.setClickAction

class OrderFormSelectorDelegate2(
	private val onSelectorClick: () -> Unit,
) : AdapterDelegate<OrderFormSelectorDelegate2.OrderFormSelectorViewHolder, CheckoutState.Recipient>() {

	override fun onCreateViewHolder(parent: RecyclerView): OrderFormSelectorViewHolder {
		val binding = ToolbarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return OrderFormSelectorViewHolder(binding)
	}

	override fun isForViewType(item: Any) = item is CheckoutState.Recipient

	override fun onBindViewHolder(
		holder: OrderFormSelectorViewHolder,
		item: CheckoutState.Recipient,
		payloads: List<Any>,
	) {
		holder.binding.selectorView.let {
			item.recipient?.let { recipient ->
				it.setTitle(fullName(recipient.firstName, recipient.lastName))
				// A phone that formats to an empty string is dropped, as is a null or empty email.
				// Phone plus email gives two lines joined by a newline, and phone alone gives one
				// line.
				val formattedPhone = formatPhone(recipient.phone).takeIf { phone -> phone.isNotEmpty() }
				val email = recipient.email.takeIf { email -> !email.isNullOrEmpty() }
				it.setSubTitle(listOfNotNull(formattedPhone, email).joinToString("\n"))
			} ?: run {
				it.resetTitle()
				it.setSubTitle(null)
			}
		}
		// The error label and the selector's error look follow the same flag, whether or not a
		// recipient is set.
		holder.binding.emptyFieldError.isVisible = item.isErrorState
		holder.binding.selectorView.setErrorState(item.isErrorState)
	}

	inner class OrderFormSelectorViewHolder(val binding: ToolbarBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.selectorView.setClickAction {
				onSelectorClick.invoke()
			}
		}
	}
}
