/*
 * Renders one list entry by index as an OrderTypeItem whose click sends OnCallCenterTypeClick for
 * that entry's spec.
 */
package app.favorites.state

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.callcenter4.CallCenterEvent

class ItemsContent(
    val items: List<ItemSpec>,
    val onAction: (CallCenterEvent) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within items, or get throws.
        val item = items.get(index)
        // Keyed on handler and item, so the click object stays the same across recompositions.
        val itemFactory = remember(onAction, item) {
            ItemCreateAction(onAction, item)
        }
        OrderTypeItem(item, itemFactory)
    }
}
