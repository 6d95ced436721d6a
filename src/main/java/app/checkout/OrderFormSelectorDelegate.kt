package app.checkout

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import delegates.AdapterDelegate
import app.binding.SelectorBinding
import app.mapping.setClickAction as setOnClick
import app.ui.notification.NotificationInfoFactory // back (in since orders); its create stays left out
import app.ui.notification.OrderDetail
import app.core.context as holderContext
import ru.teldevex.petshop.beldador.R
import ru.teldevex.petshop.beldador.presentation.view.OrderFormBlockErrorView
import ru.teldevex.petshop.beldador.presentation.view.OrderFormSelectorView

/**
 * A single selector row: a title and icon taken from the chosen notification type, and an error
 * view below it.
 */
class OrderFormSelectorDelegate(
    private val clickAction: () -> Unit
) : AdapterDelegate<OrderFormSelectorDelegate.SelectorViewHolder, CheckoutState.NotificationData>() {

    /**
     * Inflates the layout by hand and checks each required child the way a generated binding
     * would, failing at creation instead of at first use.
     */
    override fun onCreateViewHolder(parent: RecyclerView): SelectorViewHolder {
        val layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.order_form_selector, parent, false)

        // Every listed view must be present; the first missing one is reported.
        var missingId = R.id.emptyFieldError
        val error = ViewBindings.findChildViewById<OrderFormBlockErrorView>(layoutView, R.id.emptyFieldError)
        if (error != null) {
            missingId = R.id.selector
            val selector = ViewBindings.findChildViewById<OrderFormSelectorView>(layoutView, R.id.selector)
            if (selector != null) {
                missingId = R.id.guidelineStart
                if (ViewBindings.findChildViewById<Guideline>(layoutView, R.id.guidelineStart) != null) {
                    missingId = R.id.subtitle
                    if (ViewBindings.findChildViewById<TextView>(layoutView, R.id.subtitle) != null) {
                        missingId = R.id.guidelineEnd
                        if (ViewBindings.findChildViewById<Guideline>(layoutView, R.id.guidelineEnd) != null) {
                            // Assumes the inflated root is a ConstraintLayout; any other root
                            // fails this cast.
                            val layout = layoutView as ConstraintLayout

                            return SelectorViewHolder(
                                SelectorBinding(layout, error, selector)
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId then names that view.
        throw NullPointerException(
            "Missing required view with ID: " + layoutView.resources.getResourceName(missingId)
        )
    }

    override fun isForViewType(item: Any) = item is CheckoutState.NotificationData

    override fun onBindViewHolder(
        holder: SelectorViewHolder,
        item: CheckoutState.NotificationData,
        payloads: List<Any>
    ) {
        val selectedNotificationType = item.selectedNotificationType

        // With no selected type, or no code, there is no info, so the default title and the loaded
        // icon are used.
        // left out (NotificationInfoFactory.create is out for good: another version of NotificationType: DELIVERY_STARTED, DECORATION, BONUSES_ADDED, ORDER_PAYMENT are order events declared in no version, while every caller (BaseOrderViewModel's order.notificationType, OrderFormSelectorDelegate's selectedNotificationType.code, the out-for-good app/dispatch/AutoOrderScreen's order.notificationType) passes the built delivery channel SMS/PHONE/PHONE_MORNING/PHONE_AFTER_NOON; the line below titles the row by the chosen type's name): val selectedPaymentInfo = selectedNotificationType?.code?.let { factoryType ->
            // left out: NotificationInfoFactory.create(
                // left out: type = factoryType,
                // left out: context = holder.holderContext,
                // left out: isStatusMessage = false
            // left out: )
        // left out: }
        val selectedPaymentInfo = selectedNotificationType?.let { OrderDetail(title = it.name) }
        holder.binding.selector.apply {
            if (selectedPaymentInfo?.title != null) {
                setTitle(selectedPaymentInfo.title)
            } else {
                resetTitle()
            }

            val icon = selectedPaymentInfo?.iconRes

            if (icon != null) {
                setResIcon(icon)
            } else {
                loadIcon()
            }

            val isErrorState = item.isErrorState
            holder.binding.emptyFieldError.isVisible = isErrorState
            setErrorState(isErrorState)

            // The bottom padding is cleared when the item asks for none, and restored to the
            // layout's own value otherwise, so a recycled holder follows the current item.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                if (item.isShowBottomPadding) holder.defaultBottomPadding else 0
            )
        }
    }

    inner class SelectorViewHolder(
        val binding: SelectorBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        val defaultBottomPadding = binding.selector.paddingBottom

        init {
            // The click listener is set once per holder, since the action belongs to the delegate
            // and not to the item.
            binding.selector.setOnClick { clickAction() }
        }
    }
}
