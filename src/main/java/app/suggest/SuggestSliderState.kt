/*
 * A titled slider with a background string and its ordered list of items.
 */
package app.suggest

data class SuggestSliderState(
    val title: String,
    val background: String,
    val items: List<SuggestSliderItemState>,
)
