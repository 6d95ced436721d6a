/*
 * Creates a fixed-look error block as a text view, with medium footer text in error color on a
 * tinted error background. The padding is 12dp at the sides and 10dp at the top and bottom. The
 * text comes from index 0 of the FragmentAttrs styleable in XML.
 */
package ru.teldevex.petshop.beldador.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.withStyledAttributes
import ui.layout.util.dpToPx
import ru.teldevex.petshop.R

internal class OrderFormBlockErrorView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    init {
        // The text appearance is applied before setTextColor, so the error color set below
        // overrides any color the style defines.
        setTextAppearance(R.style.FooterUsualStyleMedium)
        setBackgroundResource(R.drawable.order3_error_background)
        backgroundTintList = context.getColorStateList(R.color.cardActionBackground)
        setTextColor(context.getColor(R.color.errorAction))
        val padding = 12.dpToPx
        val topPadding = 10.dpToPx
        setPadding(padding, topPadding, padding, topPadding)

        context.withStyledAttributes(attrs, R.styleable.FragmentAttrs) {
            text = getString(0)
        }
    }
}
