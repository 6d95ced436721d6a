/*
 * Holds one bonus filter type with its count and title.
 */
package ralvefen

import app.pickup4.BonusFilter

data class PickupFilter(
    val type: BonusFilter,
    val count: Int,
    val title: String,
)
