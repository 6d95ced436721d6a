package ru.teldevex.petshop.core_ui.date

import android.content.Context
import android.util.AttributeSet
import app.orders.DateHeaderView
// P14 pending P8 (ScreenSemanticsSetter listed; app.utils.ViewUtils declared nowhere): import app.productcard.ScreenSemanticsSetter
// P14 pending P8 (ScreenSemanticsSetter listed; app.utils.ViewUtils declared nowhere): import app.utils.ViewUtils

class OrderDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DateHeaderView(context, attrs, DEFAULT_STYLE) {

    init {
        setBackgroundColor(context.getColor(android.R.color.transparent))
        // Shifts the date text up by 2.75 pixels without changing the layout bounds.
        // P14 pending (DateHeaderBinding, its base's binding, has no date: tvMonths/tvDayOfWeeks/viewSeparator): binding.date.translationY = -2.75f
        // Accessibility semantics are set from a fixed id of 7 on every instance.
        // P14 pending P8 (ScreenSemanticsSetter listed; app.utils.ViewUtils declared nowhere): ViewUtils.setSimpleSemanticsByResId(this, ScreenSemanticsSetter(7))
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
