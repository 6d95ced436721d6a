/*
 * Sealed button item type whose one variant carries bonus counts and a total price.
 */
package app.order3

sealed class ButtonItem {
    data class BonusesButtonItem(
        val availableBonuses: Int,
        val usedBonuses: Int,
        val totalPrice: Int
    ) : ButtonItem()
}
