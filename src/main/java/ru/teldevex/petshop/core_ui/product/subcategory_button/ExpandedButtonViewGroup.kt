/*
 * A table of subcategory buttons with fixed dp padding that starts with one empty row ready to
 * receive buttons.
 */
package ru.teldevex.petshop.core_ui.product.subcategory_button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import extensions.setTopMarginDp
import utils.DimensionUtils

class ExpandedButtonViewGroup(context: Context, attrs: AttributeSet?) : TableLayout(context, attrs) {

    init {
        val lp = TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(14), DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(20))
        layoutParams = lp

        val firstRow = TableRow(context).apply {
            gravity = Gravity.START
        }
        // Passing childCount puts the row after any children already present.
        addView(firstRow, childCount)
        firstRow.setTopMarginDp(6)
        // With a weight sum of 2, children whose weights add up to 2 fill the row; for example,
        // two weight-1 buttons take half each.
        firstRow.weightSum = 2f
    }
}
