/*
 * A titled grid with a background string; withDefaultBackground replaces that background with one
 * fixed color string.
 */
package app.suggest

data class SuggestGridState(
    val title: String,
    val background: String,
    val items: List<SuggestGridItemState>,
) {
    fun withDefaultBackground(): SuggestGridState {
        return copy(background = "#FFFFFFFF")
    }
}
