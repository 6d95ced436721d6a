/*
 * Vertical group of buttons whose selection is shown by each child's outline. setItemSelection
 * gives the child at the given index a black 1dp stroke and every other child a gray one. Every
 * child must have a GradientDrawable background, or the cast fails.
 */
package app.cart.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import ru.teldevex.petshop.beldador.R
import ui.layout.util.dpToPx

abstract class ButtonGroupView<ButtonDataType : Parcelable> : LinearLayout {
    open val startTextMarginDp = 52
    open val startIconMarginDp = 16

    var selectionData: List<ButtonDataType>? = null
    var onItemSelected: ((Int) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        orientation = VERTICAL
    }

    fun setItemSelection(
        position: Int?,
    ) {
        // A null position draws all children gray.
        children.forEachIndexed { index, view ->
            val colorRes = if (position != null && index == position) {
                R.color.palette_black_900
            } else {
                R.color.palette_gray_300
            }

            ((view.background.mutate()) as GradientDrawable).setStroke(
                1.dpToPx(),
                view.context.getColor(colorRes),
            )
        }
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
