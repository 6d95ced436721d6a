/*
 * Binds the checkout delivery form from one CheckoutState.DeliveryData item: courier and pickup
 * type buttons, an address or pickup-point selector, a comment field, informers and error labels.
 * The holder registers the comment listener once in init, while onBindViewHolder re-applies
 * constraints, visibility, texts and click actions on every bind. Clicks and text changes are not
 * handled here but forwarded to the five constructor callbacks, each given the delivery type,
 * comment text or view it needs.
 */
package app.checkout

import delegates.AdapterDelegate
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cart3.Informer
import app.mapping.setClickAction
import app.mapping.setClickAction as setOnClickAction
import checkout.model.OrderBlocker
import constraints.updateConstraints
import databinding.DeliveryFormBinding
import ui.layout.util.dpToPx
import ru.teldevex.petshop.beldador.R
import ru.teldevex.petshop.network.models.type.DeliveryType
import strings.join

class DeliveryFormDelegate(
    private val onDeliveryTypeClick: (DeliveryType?) -> Unit,
    private val onAddressClick: (DeliveryType?) -> Unit,
    private val onCommentChanged: (String?) -> Unit,
    private val onPointClick: (List<OrderBlocker>?, View) -> Unit,
    private val onCourierClick: (List<Informer>?, View) -> Unit
) : AdapterDelegate<DeliveryFormDelegate.DeliveryFormViewHolder, CheckoutState.DeliveryData>() {

    override fun onCreateViewHolder(parent: RecyclerView): DeliveryFormViewHolder {
        val binding = DeliveryFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeliveryFormViewHolder(binding)
    }

    override fun isForViewType(item: Any): Boolean = item is CheckoutState.DeliveryData

    override fun onBindViewHolder(holder: DeliveryFormViewHolder, item: CheckoutState.DeliveryData, payloads: List<Any>) {
        holder.run {
            // An empty payload list means a full bind; the comment text is only rewritten then,
            // and only if it differs, so partial rebinds leave the current input in place.
            val payloadsIsEmpty = payloads.isEmpty()

            with(binding) {
                val autoFillComment = item.autoFillComment
                if (payloadsIsEmpty && commentInput.text != autoFillComment) commentInput.setInputText(autoFillComment, false)

                val courierButtonState = item.courierButtonState
                // With the courier button hidden, pickup's start edge is attached to the parent's
                // start so it takes the freed position.
                if (!courierButtonState.isVisible) {
                    root.updateConstraints {
                        connect(pickupButton.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    }
                }

                // A full-width courier button is stretched to the parent's end and given a 16dp
                // end margin, keeping its other margins.
                if (courierButtonState.isFullWidth) {
                    root.updateConstraints {
                        connect(courierButton.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }

                    val layoutParams = (courierButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(leftMargin, topMargin, 16.dpToPx(), bottomMargin)
                    }
                    courierButton.layoutParams = layoutParams
                }

                courierButton.bindState(onPointClick, courierButtonState)

                val pickupButtonState = item.pickupButtonState
                pickupButton.bindState(onPointClick, pickupButtonState)

                // Both the comment field and the selector stay hidden until a delivery type is
                // chosen.
                commentInput.isVisible = item.selectedDeliveryType != null
                selectorView.isVisible = item.selectedDeliveryType != null

                if (payloadsIsEmpty && commentInput.text != autoFillComment) commentInput.setInputText(autoFillComment, false)

                selectorView.setClickAction {
                    onAddressClick(item.selectedDeliveryType)
                }

                courierButton.setOnClickAction { onDeliveryTypeClick(DeliveryType.COURIER) }

                pickupButton.setClickAction { onDeliveryTypeClick(DeliveryType.PICKUP) }

                selectorView.loadIcon()

                selectorView.setVisibleArrowIcon(item.isClickableAddress)

                // The informer list is captured per bind, so the click callback sends the current
                // item's list together with the clicked view.
                val informers = item.informers
                informersView.apply {
                    isVisible = !informers.isNullOrEmpty()
                    setOnClickListener { onCourierClick(informers, it) }
                }

                when (item.selectedDeliveryType) {
                    DeliveryType.COURIER -> {
                        val selectedAddress = item.selectedAddress
                        // Empty strings count as missing, so a full address title needs both a
                        // non-empty street and a non-empty house; otherwise the generic courier
                        // edit text is shown.
                        val street = selectedAddress?.street?.fullValue?.takeIf { it.isNotEmpty() }
                        val house = selectedAddress?.house?.fullValue?.takeIf { it.isNotEmpty() }

                        val addressInfo = if (street != null && house != null) {
                            "$street ${
                                join(
                                    ", ",
                                    house,
                                    selectedAddress.block?.fullValue,
                                    selectedAddress.flat?.fullValue
                                )
                            }"
                        } else null

                        selectorView.setTitle(addressInfo ?: selectorView.context.getString(R.string.address_courier_edit))

                        // Italic line with the address details and the quoted comment
                        val subTitle = if (selectedAddress == null) null else {
                            val comment = selectedAddress.comment
                            // The comment is wrapped in guillemets but added to the joined values
                            // only when it is non-empty, so an empty comment never produces a bare
                            // pair of quotes.
                            val quotedComment = "«$comment»"
                            SpannableString.valueOf(
                                join(
                                    ", ",
                                    selectedAddress.floor,
                                    selectedAddress.entrance,
                                    selectedAddress.intercom,
                                    quotedComment.takeUnless { comment.isNullOrEmpty() }
                                )
                            ).apply {
                                // The italic span covers the whole joined string, from 0 to its
                                // length.
                                setSpan(StyleSpan(Typeface.ITALIC), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        selectorView.setSubTitle(subTitle)
                    }

                    DeliveryType.PICKUP -> {
                        val pickup = item.selectedPickup
                        // The metro icon is set only when the pickup has metro data; the title
                        // falls back to the generic pickup title when no pickup is selected.
                        pickup?.baseInfo?.metroItem?.let { selectorView.setMetroIcon(it.color) }
                        selectorView.setTitle(pickup?.addressText ?: selectorView.context.getString(R.string.delivery_mode_title_pickup))
                        selectorView.setSubTitle(null)
                    }

                    null -> {}
                }

                // Error text is replaced only when a delivery type is chosen; with none selected,
                // the label keeps its previous text.
                val deliveryTypeError = item.selectedDeliveryType?.mapToPointError(emptyPointFieldError.context)
                if (deliveryTypeError != null) emptyPointFieldError.text = deliveryTypeError

                val isErrorType = item.isErrorTypeState
                emptyTypeFieldError.isVisible = isErrorType

                val isErrorPoint = item.isErrorPointState

                emptyPointFieldError.isVisible = isErrorPoint

                selectorView.setErrorState(isErrorPoint)

                // The top margin drops from 8dp to 0 while the point error label is visible.
                selectorView.layoutParams = (selectorView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(leftMargin, if (isErrorPoint) 0.dpToPx() else 8.dpToPx(), rightMargin, bottomMargin)
                }
            }
        }
    }

    inner class DeliveryFormViewHolder(val binding: DeliveryFormBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            with(binding) {
                commentInput.apply {
                    // The listener is set up once per holder in init, so binds do not stack extra
                    // text listeners; every change is forwarded as is.
                    setOnTextChangedListener { text -> onCommentChanged(text) }
                    // Adds 3sp of extra line spacing, converted with the system display metrics,
                    // with a multiplier of 1.
                    this.binding.editText.setLineSpacing(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3f, Resources.getSystem().displayMetrics),
                        1f
                    )
                }
            }
        }
    }
}
