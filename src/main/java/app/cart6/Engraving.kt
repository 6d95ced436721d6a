/*
 * Engraving state: its id, its text lines, and whether the add-line button shows.
 */
package app.cart6

data class Engraving(
    val id: Int,
    val lines: List<EngravingLine>,
    val isAddFieldButtonVisible: Boolean,
)
