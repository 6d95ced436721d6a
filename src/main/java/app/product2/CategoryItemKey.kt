/*
 * Kind 0 turns a CatalogItem's span into a GridItemSpan. For example, span 2 covers two of the
 * three catalog columns.
 */
package app.product2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import catalog.item.CatalogItem

internal class CategoryItemKey(private val kind: Int) : (Any, Any) -> Any {
    override fun invoke(receiver: Any, item: Any): Any {
        return if (kind == 0) {
            GridItemSpan((item as CatalogItem).span)
        } else {
            // This branch only casts its arguments and returns Unit; other types throw
            // ClassCastException.
            receiver as Int
            item as Boolean
            Unit
        }
    }
}
