/*
 * Places a divider drawable right under each row that the predicate accepts, with no inset or
 * offset. Finding the rows and drawing them is left to the base decoration class.
 */
package app.ui.decoration

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import divider.BaseDividerItemDecoration

/** Draws [drawableRes] under every row whose position passes [predicate]. */
class DividerItemDecorator(context: Context, @DrawableRes drawableRes: Int, private val predicate: (Int) -> Boolean) :
    BaseDividerItemDecoration(context, drawableRes, predicate, true) {
    /**
     * The divider starts at the row's bottom edge and is as tall as the drawable itself.
     */
    override fun getDividerTop(view: View) = view.bottom
    override fun getDividerBottom(view: View) = view.bottom + dividerDrawable.intrinsicHeight
    override fun getDividerInset() = 0
    override fun getDividerPredicate() = predicate
    override fun isDividerDrawn() = true
    override fun getDividerOffset() = 0
}
