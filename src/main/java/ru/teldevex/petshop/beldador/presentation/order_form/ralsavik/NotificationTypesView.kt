/*
 * Shows a list of notification types as a vertical stack of outlined text buttons on top of
 * ButtonGroupView. setSelectionData stores the list and the index callback in the base class, then
 * rebuilds one child per item in list order. Each child's click listener carries only its list
 * index, so a child's position always matches its item.
 */
package ru.teldevex.petshop.beldador.presentation.order_form.ralsavik

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import app.cart.view.ButtonGroupView
import app.cart.view.NotificationTypeClickListener
import ru.teldevex.petshop.beldador.R
import ui.layout.util.dpToPx
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse

internal class NotificationTypesView(context: Context, attrs: AttributeSet?) :
    ButtonGroupView<NotificationTypeScenarioResponse>(context, attrs, 0) {

    /**
     * Used as each button's start padding, so the text begins 44dp in from the left edge.
     */
    override val startTextMarginDp = 44
    override val startIconMarginDp = 12

    /**
     * One framed button a type, its name as the text, in list order: a click reports its index to [onItemSelected]
     * (NotificationTypeClickListener); setItemSelection then frames the chosen one.
     */
    fun setSelectionData(selectionData: List<NotificationTypeScenarioResponse>, onItemSelected: (Int) -> Unit) {
        this.selectionData = selectionData
        this.onItemSelected = onItemSelected
        // Clears earlier children so that a repeated call replaces the buttons instead of adding
        // to them.
        removeAllViews()
        selectionData.forEachIndexed { index, type ->
            addView(TextView(context).apply {
                text = type.name
                setPadding(startTextMarginDp.dpToPx(), 16.dpToPx(), 16.dpToPx(), 16.dpToPx())
                // The unselected look is a 12dp-rounded shape with a 1dp gray outline and no fill.
                background = GradientDrawable().apply { cornerRadius = 12.dpToPx().toFloat(); setStroke(1.dpToPx(), context.getColor(R.color.palette_gray_300)) }
                setOnClickListener(NotificationTypeClickListener(this@NotificationTypesView, index))
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 8.dpToPx() })
        }
    }
}
