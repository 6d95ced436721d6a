/*
 * Shows a formatted auto-order price in an inflated pair-of-texts layout. The grey setters only
 * restyle the title, the text background and the icon, while the price setter alone decides
 * visibility.
 */
package ru.teldevex.petshop.core_ui.product

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.view.binding2.PairTextBinding
import formatting.format
import ru.teldevex.petshop.core_ui.R
import viewutils.getCompoundDrawable

class AutoOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val views: PairTextBinding = PairTextBinding.inflate(LayoutInflater.from(context),this)

    fun setAutoOrderPrice(price: Int?) {
        if (price != null) {
            views.firstTextView.text = context.getString(R.string.product_auto_order_format, price.format())
        }
        // A null price hides the binding's root but keeps the previous text, so showing the view
        // again needs a non-null price.
        views.root.isVisible = price != null
    }

    fun setGreyText(@ColorInt color: Int) {
        views.autoOrderPriceTitle.setTextColor(color)

        views.firstTextView.setBackgroundResource(R.drawable.bg_auto_order_text_grey)
    }

    fun setGreyIcon(colorIconFilter: PorterDuffColorFilter) {
        // Skipped when the title has no compound drawable.
        views.autoOrderPriceTitle.getCompoundDrawable()?.colorFilter = colorIconFilter
    }
}
