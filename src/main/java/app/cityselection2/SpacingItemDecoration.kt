/*
 * Adds a top gap of 11dp to the item at adapter position 1 and nowhere else.
 */
package app.cityselection2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.layout.util.DimensionUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 1 is the second item. Any other position, including RecyclerView.NO_POSITION
        // (-1) for a detached view, keeps zero offsets.
        if (parent.getChildAdapterPosition(view) == 1) {
            outRect.top = DimensionUtils.dpToPx(11)
        }
    }
}
