package app.order.sheet

import app.catalog.model.CategoryInfo
import myorders.MyOrdersAction
import myorders.MyOrdersFragment

/** A merged card click; [kind] 1: a My orders empty state's category card, whose fragment dispatches OpenCategory. */
class CategoryCardClick(
    private val target: Any,
    private val kind: Int,
    private val categoryInfo: CategoryInfo
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as MyOrdersFragment).dispatchAction(MyOrdersAction.OpenCategory(categoryInfo))
        }
    }
}
