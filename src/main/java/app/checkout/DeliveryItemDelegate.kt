/*
 * Binds the checkout delivery block, which holds a delivery label, product thumbnails, a row of
 * date buttons, a time selector and two error markers. Each holder gets its own form view. With no
 * payload, onBindViewHolder rebuilds everything. When OrderFormItemDiffCallback sends the new
 * Delivery item as payload, it refreshes only the label, the products, the time selector and the
 * date buttons already present. That partial path depends on the date list matching the last full
 * bind, which the diff callback checks before sending the payload.
 */
package app.checkout

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import checkout.model.DeliveryDate
import app.delivery.buildDeliveryLabel
import ui.layout.util.dpToPx
import app.ui.view.marginParams
import app.ui.view.setMarginStartDp
import app.ui.view.setTopMargin
import beldador.presentation.delivery.DeliveryDateItemView
import ru.teldevex.petshop.core_ui.order.ProductImageListView
import ru.teldevex.petshop.beldador.R
import ru.teldevex.petshop.beldador.presentation.view.delivery.OrderDeliveryFormView
import ru.teldevex.petshop.beldador.presentation.view.delivery.SelectDataView
import checkout.model.OrderBlocker

/**
 * The callbacks are wired into the views on a full bind: a product tap, a date button's date, a
 * time selector tap, and a tooltip request that carries the date's blockers and the anchor view.
 */
class DeliveryItemDelegate(
    private val productsClickAction: () -> Unit,
    private val buttonClickAction: (DeliveryDate) -> Unit,
    private val timeClickAction: () -> Unit,
    private val tooltipClickAction: (List<OrderBlocker>?, View) -> Unit
) : AdapterDelegate<DeliveryItemDelegate.DeliveryViewHolder, CheckoutState.Delivery>() {

    override fun onCreateViewHolder(parent: RecyclerView) = DeliveryViewHolder(OrderDeliveryFormView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun isForViewType(item: Any) = item is CheckoutState.Delivery

    override fun onBindViewHolder(
        holder: DeliveryViewHolder,
        item: CheckoutState.Delivery,
        payloads: List<Any>
    ) = with(holder.deliveryView) {
        // An empty payload list means a full bind, which also covers a new or recycled holder; a
        // non-empty list carries the new Delivery item.
        if (payloads.isEmpty()) {
            val products = item.products
            val dates = item.dates
            val views = binding
            views.deliveryText.text = buildDeliveryLabel(
                type = item.deliveryType,
                date = item.selectedDeliveryDate,
                context = context,
                interval = item.dateInterval,
                pickupDates = dates
            )

            views.productImages.apply {
                setProducts(products, ProductImageListView.Size.SIX)
                setOnClickListener {
                    productsClickAction.invoke()
                }
            }

            val showDates = !item.isHideDeliveryDays

            if (!dates.isNullOrEmpty()) {
                views.timeAndDate.isVisible = true
                views.subtitle.isVisible = false
                val buttons = views.dateButtons
                buttons.binding.buttonContainer.apply container@{
                    // Buttons from the previous bind are removed first, so a recycled holder does
                    // not stack a second set.
                    removeAllViews()

                    if (!showDates) {
                        isVisible = false
                    } else {
                        isVisible = true
                        dates.forEachIndexed { index, date ->
                            DeliveryDateItemView(buttons.context).apply {
                                // The date's availability is passed to bindState as its collapsed
                                // flag, and only the date equal to the selected delivery date is
                                // marked as selected.
                                val isCollapsed = date.isAvailable
                                val isSelected = date.date == item.selectedDeliveryDate
                                this.date = date.date
                                onDateClick = buttonClickAction
                                onItemsClick = tooltipClickAction

                                binding.deliveryDateItemView.setOrderDate(date.date)

                                bindState(date.blockers, isSelected, isCollapsed)
                                this@container.addView(this)

                                // Margins are set after addView, once the button holds the
                                // container's layout params. With three dates the start margins
                                // are 16, 8 and 8 dp, and only the third button also gets a 16 dp
                                // end margin.
                                if (index == 0) {
                                    setMarginStartDp(16)
                                } else {
                                    setMarginStartDp(8)
                                }
                                if (index == dates.size - 1) {
                                    marginParams
                                        .apply {
                                            marginEnd = 16.dpToPx()
                                        }
                                }
                            }
                        }
                    }
                }

                // The time selector is enabled and shows the chosen time only after a date is
                // selected; otherwise it gets null text.
                val isTimeEnabled = item.selectedDeliveryDate != null
                views.timeSelector.apply {
                    setAvailableState(isTimeEnabled)
                    val selectionText = if (item.selectedDeliveryDate != null) {
                        item.selectedDeliveryTime
                    } else {
                        null
                    }
                    bind(
                        type = SelectDataView.SelectionDataType.TIME,
                        selectionText = selectionText,
                        onClick = timeClickAction
                    )
                }

                // While dates are shown, the date error's bottom constraint is cleared so it is
                // not pinned to the form's bottom. The empty branch below connects it to the
                // parent bottom instead, because there the date row is hidden.
                val set = ConstraintSet()
                set.clone(this)
                set.clear(R.id.emptyFieldDateError, ConstraintSet.BOTTOM)
                set.applyTo(this)
                setConstraintSet(null)
                requestLayout()
            } else {
                views.timeAndDate.isVisible = false
                views.subtitle.isVisible = true

                val set = ConstraintSet()
                set.clone(this)
                set.connect(
                    R.id.emptyFieldDateError,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    0
                )
                set.applyTo(this)
                setConstraintSet(null)
                requestLayout()
            }
            // The error markers are set only on a full bind, because the diff callback sends a
            // payload only when both error flags are unchanged.
            views.emptyFieldDateError.isVisible = item.isErrorDateState
            views.emptyFieldTimeError.isVisible = item.isErrorTimeState

            // Hiding the days collapses the button row to zero height and zero top margin. The
            // else branch restores wrap-content height, since a recycled holder may still carry
            // the zero height. This runs whether or not any dates exist.
            if (!showDates) {
                val lp = views.dateButtons.layoutParams.also {
                    it.height = 0.dpToPx()
                }
                views.dateButtons.layoutParams = lp
                views.dateButtons.setTopMargin(0.dpToPx())
            } else {
                views.dateButtons.layoutParams = views.dateButtons.layoutParams.also { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
            }
        } else {
            // Only the first payload is read, and it is the new Delivery item itself.
            val payload = payloads[0] as CheckoutState.Delivery

            val products = payload.products
            val views = binding
            views.deliveryText.text = buildDeliveryLabel(
                type = payload.deliveryType,
                date = payload.selectedDeliveryDate,
                context = context,
                interval = payload.dateInterval,
                pickupDates = payload.dates
            )
            views.productImages.setProducts(products, ProductImageListView.Size.SIX)

            val dates = payload.dates
            if (!dates.isNullOrEmpty()) {
                val isEnabled = payload.selectedDeliveryDate != null
                views.timeSelector.apply {
                    setAvailableState(isEnabled)
                    val selectionText = if (payload.selectedDeliveryDate != null) {
                        payload.selectedDeliveryTime
                    } else {
                        null
                    }
                    setSelectionText(selectionText)
                }

                val showDays = !payload.isHideDeliveryDays

                views.dateButtons.binding.buttonContainer.apply {
                    if (showDays) {

                        // Existing buttons are restyled in place by matching each child's date
                        // against the new list. A child with no match gets null blockers and a
                        // collapsed flag of true.
                        for (index in 0 until childCount) {
                            val child = (this[index] as DeliveryDateItemView)
                            val foundDate = dates.find {
                                it.date == child.date
                            }
                            val isSelected = child.date == payload.selectedDeliveryDate
                            val isCollapsed = foundDate?.isAvailable ?: true
                            child.bindState(foundDate?.blockers, isSelected, isCollapsed)
                        }
                    } else {
                        // This hides only the container; the row keeps the height the last full
                        // bind gave it.
                        isVisible = false
                    }
                }
            }
        }
        // The with block must end in Unit so that the expression body of onBindViewHolder has the
        // overridden return type.
        Unit
    }

    inner class DeliveryViewHolder(val deliveryView: OrderDeliveryFormView) :
        RecyclerView.ViewHolder(deliveryView)
}
