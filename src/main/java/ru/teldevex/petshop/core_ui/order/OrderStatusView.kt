/*
 * Renders an order status as a tag with an icon, a label and a tinted background. setStatus maps
 * each OrderStatusCode to a StatusInfo entry. applyStatus then sets the label and icon from that
 * entry and builds the background by tinting the tag drawable with the entry's color. The untinted
 * tag drawable is set once in init, before any status is applied.
 */
package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.view.tintBackground
import ru.teldevex.petshop.core_ui.R
import ru.teldevex.petshop.network.models.type.OrderStatusCode
import app.view.binding2.IconLabelBinding

class OrderStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = IconLabelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The same drawable resource is used for the initial untinted background and as the base that
     * applyStatus tints.
     */
    private val backgroundRes = R.drawable.core_ui_tag_bg

    init {
        setBackground(AppCompatResources.getDrawable(context, backgroundRes))
    }

    fun applyStatus(statusInfo: StatusInfo) = with(binding) {
        textView.text = resources.getString(statusInfo.textRes)
        imageView.setImageResource(statusInfo.iconRes)
        // The color is resolved from its resource id before tinting, since StatusInfo stores only
        // resource ids.
        val color = resources.getColor(statusInfo.colorRes)
        binding.root.background = this@OrderStatusView.tintBackground(backgroundRes, color)
    }

    /**
     * A null status returns without touching the views, so whatever status was shown before stays
     * on screen.
     */
    fun setStatus(orderStatus: OrderStatusCode?) {
        when (orderStatus) {
            null -> Unit
            OrderStatusCode.CREATED -> applyStatus(StatusInfo.CREATED)
            OrderStatusCode.WAITING_PAYMENT -> applyStatus(StatusInfo.WAITING_PAYMENT)
            OrderStatusCode.COLLECTING -> applyStatus(StatusInfo.COLLECTING)
            OrderStatusCode.DELIVERING -> applyStatus(StatusInfo.DELIVERING)
            OrderStatusCode.PICKUP_READY -> applyStatus(StatusInfo.PICKUP_READY)
            OrderStatusCode.COMPLETED -> applyStatus(StatusInfo.COMPLETED)
            OrderStatusCode.CANCELED -> applyStatus(StatusInfo.CANCELED)
            OrderStatusCode.PLANNED -> applyStatus(StatusInfo.PLANNED)
        }
    }

    /**
     * Each entry bundles the color, text and icon resource ids for one status. setStatus maps no
     * code to AUTO_ORDER, so that entry is shown only when a caller passes it to applyStatus
     * directly.
     */
    enum class StatusInfo(
        @ColorRes val colorRes: Int,
        @StringRes val textRes: Int,
        @DrawableRes val iconRes: Int
    ) {
        CREATED(R.color.core_ui_info, R.string.status_created, R.drawable.ic_warning_1),
        WAITING_PAYMENT(R.color.core_ui_warning, R.string.status_waiting_payment, R.drawable.ic_cross_2),
        COLLECTING(R.color.core_ui_info, R.string.status_collecting, R.drawable.ic_box_1),
        DELIVERING(R.color.core_ui_info, R.string.status_delivering, R.drawable.ic_car),
        PICKUP_READY(R.color.core_ui_success, R.string.status_pickup_ready, R.drawable.ic_circle_xy),
        AUTO_ORDER(R.color.core_ui_special, R.string.status_auto_created, R.drawable.ic_calendar_1),
        COMPLETED(R.color.core_ui_success, R.string.status_completed, R.drawable.ic_circle_check),
        CANCELED(R.color.core_ui_error, R.string.status_canceled, R.drawable.ic_circle_cross),
        PLANNED(R.color.core_ui_special, R.string.status_planned, R.drawable.ic_planned)
    }
}
