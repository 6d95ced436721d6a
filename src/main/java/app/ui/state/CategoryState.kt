/*
 * Immutable category record; image and default ordering id may be null.
 */
package app.ui.state

public data class CategoryState(
    public val id: Int,
    public val name: String,
    public val image: String?,
    public val defaultOrderingId: Int?,
)
