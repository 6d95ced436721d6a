package divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider decoration: draws [dividerDrawable] for every item whose adapter position passes the
 * predicate, between [getDividerTop] and [getDividerBottom] of the item and across the list width
 * less the inset and offset. [dividerBounds] holds the item's decorated bounds while it is drawn.
 */
abstract class BaseDividerItemDecoration(
    context: Context,
    @DrawableRes drawableRes: Int,
    predicate: (Int) -> Boolean,
    val isEnabled: Boolean,
) : RecyclerView.ItemDecoration() {

    val dividerDrawable: Drawable = requireNotNull(AppCompatResources.getDrawable(context, drawableRes))

    val dividerBounds = Rect()

    abstract fun getDividerTop(view: View): Int

    abstract fun getDividerBottom(view: View): Int

    abstract fun getDividerInset(): Int

    abstract fun getDividerPredicate(): (Int) -> Boolean

    abstract fun isDividerDrawn(): Boolean

    abstract fun getDividerOffset(): Int

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!isEnabled || !isDividerDrawn()) return
        val left = parent.paddingLeft + getDividerInset() + getDividerOffset()
        val right = parent.width - parent.paddingRight - getDividerInset()
        val predicate = getDividerPredicate()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !predicate(position) || position == state.itemCount - 1) continue
            parent.getDecoratedBoundsWithMargins(child, dividerBounds)
            dividerDrawable.setBounds(left, getDividerTop(child), right, getDividerBottom(child))
            dividerDrawable.draw(canvas)
        }
    }
}
