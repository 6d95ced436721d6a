/*
 * Binds the promo code input row: the code text, input state, loading flag, error and a styled
 * subtitle built from the promo code's title and description. A full bind reads these values from
 * the item. A partial bind applies each PromoCodePayload in order and ignores any other payload
 * type. The button listener is registered once per holder and passes the entered code and state to
 * the constructor callback.
 */
package app.checkout

import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import app.core.context
import app.databinding.PromocodeBinding
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import ru.teldevex.petshop.beldador.R

class PromocodeDelegate(
	private val promoCodeClickAction: (promoCode: String?, state: PromocodeInputView.InputState) -> Unit,
) : AdapterDelegate<PromocodeDelegate.PromocodeViewHolder, CheckoutState.PromoCodeItem>() {

	override fun onCreateViewHolder(parent: RecyclerView): PromocodeViewHolder {
		val binding = PromocodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return PromocodeViewHolder(binding)
	}

	override fun isForViewType(item: Any) = item is CheckoutState.PromoCodeItem

	override fun onBindViewHolder(holder: PromocodeViewHolder, item: CheckoutState.PromoCodeItem, payloads: List<Any>) {
		with(holder.binding) {
			when {
				// Payloads are applied in list order, so the last PromoCodePayload wins. A list
				// holding no PromoCodePayload leaves the row unchanged.
				payloads.isNotEmpty() -> {
					payloads.forEach { payload ->
						if (payload is PromoCodePayload) {
							with(promocodeInput) {
								setPromoCode(payload.promoCode?.code.orEmpty())
								setInputState(payload.inputState)
								setIsLoading(payload.isLoading)
								if (payload.isError) {
									showError()
								} else {
									clearError()
								}
								holder.bindSubtitle(payload.promoCode?.title, payload.promoCode?.description)
							}
						}
					}
				}
				else -> {
					// A full bind sets the same fields as the payload branch but reads them from
					// the item.
					with(promocodeInput) {
						setPromoCode(item.promoCode?.code.orEmpty())
						setInputState(item.inputState)
						setIsLoading(item.isLoading)
						if (item.isError) {
							showError()
						} else {
							clearError()
						}
						holder.bindSubtitle(item.promoCode?.title, item.promoCode?.description)
					}
				}
			}
		}
	}

	inner class PromocodeViewHolder(val binding: PromocodeBinding) : RecyclerView.ViewHolder(binding.root) {

		init {
			binding.promocodeInput.setButtonClickListener(promoCodeClickAction)
		}

		fun bindSubtitle(title: String?, description: String?) {
			// The subtitle container and divider show if either the title or the description is
			// non-empty.
			val isVisibleSubtitle = !title.isNullOrEmpty() || !description.isNullOrEmpty()
			with(binding) {
				subtitleContainer.isVisible = isVisibleSubtitle
				divider.isVisible = isVisibleSubtitle
				subtitle.setText(
					buildSpannedString {
						// The title is styled with SubtitleStyle and its first character is
						// uppercased if it is lowercase, so "summer sale" becomes "Summer sale". A
						// space then separates it from the description.
						title?.let {
							inSpans(TextAppearanceSpan(context, R.style.SubtitleStyle)) {
								this.append(it.replaceFirstChar {
									if (it.isLowerCase()) it.uppercaseChar() else it
								})
							}
							this.append(" ")
						}
						// When both are null, the text is set to an empty string and the container
						// is hidden.
						description?.let {
							this.append(it)
						}
					},
				)
			}
		}
	}
}
