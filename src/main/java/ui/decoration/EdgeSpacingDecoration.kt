/*
 * Pads RecyclerView items by dp values converted to pixels: topSpacing above adapter position 0
 * only, and bottomSpacing below every item, including the last.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.layout.util.DimensionUtils

class EdgeSpacingDecoration(
	val topSpacing: Int,
	val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		// Other positions keep the top offset RecyclerView resets to zero before each call.
		if (parent.getChildAdapterPosition(view) == 0) {
			val px = DimensionUtils.dpToPx(topSpacing)
			outRect.top = px
		}

		val px = DimensionUtils.dpToPx(bottomSpacing)
		outRect.bottom = px
	}
}
