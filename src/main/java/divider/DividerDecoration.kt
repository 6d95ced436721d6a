package divider

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes

/**
 * Draws [drawableRes] under every row whose position passes [predicate] (all by default), from [offset] on the
 * left (declared nowhere; written from search.SearchFiltersSheet).
 */
class DividerDecoration(
    context: Context,
    @DrawableRes drawableRes: Int,
    private val predicate: (Int) -> Boolean = { true },
    private val offset: Int = 0,
    isEnabled: Boolean = true,
) : BaseDividerItemDecoration(context, drawableRes, predicate, isEnabled) {
    override fun getDividerTop(view: View) = view.bottom
    override fun getDividerBottom(view: View) = view.bottom + dividerDrawable.intrinsicHeight
    override fun getDividerInset() = 0
    override fun getDividerPredicate() = predicate
    override fun isDividerDrawn() = true
    override fun getDividerOffset() = offset
}
