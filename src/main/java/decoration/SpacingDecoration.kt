package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The dimension [spacingRes] after every row the [predicate] takes by its position (to the right in a horizontal
 * list, below in a vertical one). Declared nowhere; written from RepeatSelectionView and BrimeZoBottomSheet.
 */
class SpacingDecoration(
    context: Context,
    @DimenRes spacingRes: Int,
    private val predicate: (Int) -> Boolean = { true },
) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(spacingRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !predicate(position)) return
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) outRect.right = spacing
        else outRect.bottom = spacing
    }
}
