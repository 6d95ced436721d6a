package ru.teldevex.petshop.core_ui.date

import android.content.Context
import android.util.AttributeSet
import app.orders.DateHeaderView
import app.productcard.ScreenSemanticsSetter
import app.utils.ViewUtils

class OrderDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DateHeaderView(context, attrs, DEFAULT_STYLE) {

    init {
        setBackgroundColor(context.getColor(android.R.color.transparent))
        // Shifts the date text up by 2.75 pixels without changing the layout bounds.
        binding.date.translationY = -2.75f
        // Accessibility semantics are set from a fixed id of 7 on every instance.
        ViewUtils.setSimpleSemanticsByResId(this, ScreenSemanticsSetter(7))
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
