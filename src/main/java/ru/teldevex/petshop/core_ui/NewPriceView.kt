/*
 * Shows a new price with a currency suffix and, when it differs, a struck-through old price. XML
 * attributes give both text appearances and the new-price color. setPrice decides whether the old
 * price is shown and which color the new price takes.
 */
package ru.teldevex.petshop.core_ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TwoViewBinding

class NewPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    val priceViews: TwoViewBinding
    private val currency: String
        get() = resources.getString(R.string.common_currency)

    /**
     * The setter ignores null, so once set, the color cannot be cleared, and init always sets it,
     * with ebony as the default.
     */
    var newPriceColor: Int? = null
        set(value) {
            value?.let { field = value }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.new_price_view, this)

        priceViews = TwoViewBinding.bind(this)

        context.obtainStyledAttributes(attrs, R.styleable.NewPriceView, 0, 0).apply {
            priceViews.first.setTextAppearance(getResourceId(R.styleable.NewPriceView_firstNewPriceTextPaint, R.style.core_ui_text_header_2))
            priceViews.oldPriceText.setTextAppearance(getResourceId(R.styleable.NewPriceView_secondOldPriceTextPaint, R.style.core_ui_text_base_1))

            newPriceColor = getColor(R.styleable.NewPriceView_firstNewPriceColor, context.getColor(R.color.ebony))

            recycle()
        }

        // The strike-through flag is added once here and persists across setPrice calls.
        priceViews.oldPriceText.paintFlags = priceViews.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun setPrice(newPrice: String, isCoupon: Boolean, oldPrice: String?) {
        priceViews.first.text = newPrice + " " + currency
        priceViews.oldPriceText.apply {
            // The comparison uses the raw strings before the currency is appended, so "100"
            // against "100" hides the old price.
            if (oldPrice != null && oldPrice != newPrice) {
                visibility = View.VISIBLE
                text = oldPrice + " " + currency
                newPriceColor?.let {
                    priceViews.first.setTextColor(it)
                }
            } else {
                visibility = View.GONE
                // With no distinct old price, a coupon keeps newPriceColor, while any other price
                // falls back to morningBlue.
                if (isCoupon) {
                    newPriceColor?.let {
                        priceViews.first.setTextColor(it)
                    }
                } else {
                    priceViews.first.setTextColor(this@NewPriceView.context.getColor(R.color.morningBlue))
                }
            }
        }
    }

    /**
     * The next setPrice call replaces the new price's color again.
     */
    fun setTextColor(@ColorInt textColor: Int) {
        priceViews.first.setTextColor(textColor)
        priceViews.oldPriceText.setTextColor(textColor)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
