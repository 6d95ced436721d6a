/*
 * Sets up BaseDividerItemDecoration to draw the recyclerview divider shape above the items chosen
 * by predicate, which by default are odd adapter positions. getItemOffsets reserves the drawable's
 * intrinsic height above each matching item except the last. The overrides give the base class the
 * divider's vertical span, inset, offset and predicate.
 */
package ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import divider.BaseDividerItemDecoration

class PredicateDividerDecoration(
	context: Context,
	val predicate: (Int) -> Boolean = {it % 2 != 0},
	val offset: Int,
	val extraOffset: Int = 0
) : BaseDividerItemDecoration(context, R.drawable.shape_divider_recyclerview, predicate, true) {

	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		val index = parent.getChildAdapterPosition(view)
		// With 6 items and the default predicate, positions 1 and 3 get the top gap, and 5 gets
		// none because it is last.
		if (isEnabled && predicate(index) && index != state.itemCount - 1) {
			with(outRect) {
				left = 0
				right = 0
				top = dividerDrawable.intrinsicHeight
				bottom = 0
			}
		}
	}

	// The divider spans its intrinsic height, measured down from dividerBounds.top.
	override fun getDividerBottom(view: View): Int = dividerBounds.top + dividerDrawable.intrinsicHeight

	override fun getDividerTop(view: View): Int = dividerBounds.top

	override fun getDividerInset(): Int = extraOffset

	override fun getDividerPredicate(): (Int) -> Boolean = predicate

	override fun isDividerDrawn(): Boolean = true

	override fun getDividerOffset(): Int = offset
}
