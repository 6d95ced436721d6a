/*
 * Immutable state of one selectable list item.
 */
package app.selection

data class SelectionItemState(
    val itemId: Int,
    val title: String,
    val isSelected: Boolean
) {
    companion object {
        /**
         * Fixed sample value with id 1, unselected.
         */
        val Default = SelectionItemState(
            itemId = 1,
            title = "SelectionItem №1",
            isSelected = false
        )
    }
}
