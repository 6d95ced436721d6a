/*
 * Text view that shows a price with a hand icon drawn in its left padding, plus an optional second
 * line with an old price styled as a substring. Both price properties re-render the text through
 * updatePriceText. A null autoOrderPrice hides the view.
 */
package ru.teldevex.petshop.core_ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import formatting.format
import ru.teldevex.roboswag.views.text_view.StyleableSubTextView

class AutoOrderPriceView(context: Context, attrs: AttributeSet?) : StyleableSubTextView(context, attrs, 0) {
    private val priceIcon = ContextCompat.getDrawable(context, R.drawable.core_ui_ic_hand)

    var autoOrderPrice: Int? = null
        set(value) {
            field = value
            visibility = if (value != null) View.VISIBLE else View.GONE
            if (value != null) {
                // The old line is shown only when it differs, for example old 500 and new 450 give
                // two lines, while old 450 and new 450 pass null and give one line.
                updatePriceText(oldAutoOrderPrice.takeIf { it != value }, value)
            }
        }

    var oldAutoOrderPrice: Int? = null
        set(value) {
            // A value equal to the current price is dropped, and the previous old price is kept.
            if (value == autoOrderPrice) {
                return
            }
            field = value
            autoOrderPrice?.let { newPrice ->
                updatePriceText(value, newPrice)
            }
        }

    init {
        setTextAppearance(R.style.core_ui_text_multiline)
        // The left padding is the icon width plus an offset, so the text starts to the right of
        // the drawn icon.
        setPadding(
            (priceIcon?.intrinsicWidth ?: 0) + resources.getDimensionPixelOffset(R.dimen.core_ui_bonus_icon_offset),
            paddingTop,
            paddingRight,
            paddingBottom
        )
    }

    private fun updatePriceText(oldPrice: Int?, newPrice: Int) {
        val newPriceText = context.getString(R.string.couponManage_price, newPrice.format())
        val oldPriceText = oldPrice?.let {
            context.getString(R.string.couponManage_old_price, it.format())
        }
        // The new price always comes first and the old price, if any, goes on a second line.
        text = listOfNotNull(newPriceText, oldPriceText).joinToString("\n")
        if (oldPriceText != null) {
            substringStyleId = R.style.core_ui_text_multiline_old_price
            substring = oldPriceText
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The icon's bottom edge sits at the first line's height minus the font descent, which
        // lines it up with the first text line.
        val iconY = (lineHeight - paint.fontMetrics.descent.toInt())
        priceIcon?.apply {
            setBounds(0, iconY - intrinsicHeight, intrinsicWidth, iconY)
        }
        priceIcon?.draw(canvas)
    }


}
