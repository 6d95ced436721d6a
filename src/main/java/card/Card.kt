/*
 * Defines the data a tile shows: a title, an optional subtitle, a background colour, a dark-text
 * override and a click callback. CommonActionCard adds an optional icon resource id and an icon
 * URL.
 */
package card

abstract class Card(
    open val title: String,
    open val subTitle: String?,
    open val backgroundColor: Int,
    open val isAlwaysDarkTextColor: Boolean = false,
    open val onClickAction: () -> Unit
) {
    val showsIcon: Boolean = false

    /**
     * As a data class, its equality includes the onClickAction lambda, so cards with different
     * lambda instances are unequal.
     */
    data class CommonActionCard(
        override val title: String,
        override val subTitle: String? = null,
        override val backgroundColor: Int,
        val iconId: Int? = null,
        val iconUrl: String?,
        override val isAlwaysDarkTextColor: Boolean = false,
        override val onClickAction: () -> Unit
    ) : Card(title, subTitle, backgroundColor, isAlwaysDarkTextColor, onClickAction)
}
