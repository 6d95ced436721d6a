/*
 * Adds a bottom gap of 72 dp, converted to pixels, after the last RecyclerView item, and no gap
 * below any other item.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.layout.util.DimensionUtils

class BottomSpacingDecoration : RecyclerView.ItemDecoration() {

	val bottomSpacing = 72

	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		// When the list holds exactly one item, that item gets no gap, because itemCount 1 fails
		// the first check.
		if (state.itemCount != 1 && parent.getChildAdapterPosition(view) == state.itemCount - 1) {
			val px = DimensionUtils.dpToPx(bottomSpacing)
			outRect.bottom = px
		} else {
			outRect.bottom = 0
		}
	}
}
