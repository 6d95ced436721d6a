package app.selection

data class SelectionItemState(
    val id: Int,
    val title: String,
    val isSelected: Boolean
) {
    companion object {
        /**
         * Fixed sample item with id 1, unselected, usable as a placeholder state.
         */
        val DEFAULT = SelectionItemState(
            id = 1,
            title = "SelectionItem №1",
            isSelected = false
        )
    }
}
