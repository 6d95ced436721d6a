package divider

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** A separator drawable under every row but the last, from [offSetLeft] (declared nowhere; written from StoresFragment). */
class SeparatorDecoration(context: Context, drawableRes: Int, private val offSetLeft: Int = 0) : RecyclerView.ItemDecoration() {
    private val drawable = ContextCompat.getDrawable(context, drawableRes)!!

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            drawable.setBounds(offSetLeft, child.bottom, parent.width, child.bottom + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
