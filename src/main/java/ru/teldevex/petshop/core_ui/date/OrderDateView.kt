package ru.teldevex.petshop.core_ui.date

import android.content.Context
import android.util.AttributeSet
import app.orders.DateHeaderView
import app.productcard.ScreenSemanticsSetter
import constraints.updateConstraints

class OrderDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DateHeaderView(context, attrs, DEFAULT_STYLE) {

    init {
        setBackgroundColor(context.getColor(android.R.color.transparent))
        // Shifts the date text up by 2.75 pixels without changing the layout bounds.
        // left out (DateHeaderBinding, its base's binding, has no date: tvMonths/tvDayOfWeeks/viewSeparator): binding.date.translationY = -2.75f
        // Kind 7 clears the weekday's start constraint on every instance, so it sits at the end.
        updateConstraints(ScreenSemanticsSetter(7))
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
