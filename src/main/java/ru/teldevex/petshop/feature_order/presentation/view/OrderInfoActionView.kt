/*
 * Info row with a span-based primary text and a secondary status line, both filled by one bindInfo
 * call. While loading, it shows a loading message and hides the primary text. Otherwise it shows
 * both lines.
 */
package ru.teldevex.petshop.feature_order.presentation.view

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.PriceBindings
import ru.teldevex.petshop.R

class OrderInfoActionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding = PriceBindings.bind(
        LayoutInflater.from(context).inflate(
            R.layout.order_view_info_action,
            this
        )
    )

    fun bindInfo(text: SpannableString, actionText: String?, loading: Boolean) {
        with(binding) {
            if (loading) {
                secondaryText.text = context.getString(R.string.order_show_trip_loading)
                primaryText.visibility = GONE
            } else {
                primaryText.visibility = VISIBLE
                // A non-null actionText is inserted into the status string. Null falls back to the
                // plain trip string.
                secondaryText.text = actionText?.let {
                    context.getString(R.string.order_trip_status, it)
                } ?: context.getString(R.string.order_trip)
                primaryText.text = text
                // LinkMovementMethod lets clickable spans in the text respond to taps.
                primaryText.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

}
