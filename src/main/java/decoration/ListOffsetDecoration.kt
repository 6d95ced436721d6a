package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.layout.util.dpToPx

/** Space under the list's last row, so the floating buttons do not cover it (declared nowhere; written from StoresFragment). */
class ListOffsetDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) outRect.bottom = 80.dpToPx()
    }
}
