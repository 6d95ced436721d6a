/*
 * One engraving text line with symbol limits and loading, enabled, error and visibility flags.
 */
package app.cart6

data class EngravingLine(
    val value: String,
    val maxSymbols: Int,
    val minSymbols: Int,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val isError: Boolean,
    val isVisible: Boolean
)
