/*
 * Scroll listener that raises elevatedView to maxElevationDp, converted to pixels, whenever the
 * list has scrolled away from its first item. It lays the view flat again when item 0 is at the
 * top.
 */
package app.ui.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.teldevex.petshop.core_ui.BottomFadingRecyclerView
import ui.layout.util.dpToPx

public class ElevationScrollListener(
    view: BottomFadingRecyclerView,
    private val elevatedView: View,
    private val maxElevationDp: Int,
) : RecyclerView.OnScrollListener() {

    private val layoutManager = view.layoutManager as? LinearLayoutManager

    public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Position of the first completely visible item, -1 if there is none
        val topIndex = layoutManager?.let {
            val child = it.findViewByPosition(it.findFirstCompletelyVisibleItemPosition())
            if (child == null) -1 else it.getPosition(child)
        }
        val topPosition = layoutManager?.findFirstVisibleItemPosition()

        // Flat if item 0 is the first fully or partially visible item; for example, with item 0
        // half scrolled off, topPosition is 0 and elevation is 0. Without a LinearLayoutManager
        // both values are null and the view stays elevated.
        if ((topIndex == null || topIndex != 0) && (topPosition == null || topPosition != 0)) {
            elevatedView.elevation = dpToPx(maxElevationDp).toFloat()
        } else {
            elevatedView.elevation = 0f
        }
    }
}
