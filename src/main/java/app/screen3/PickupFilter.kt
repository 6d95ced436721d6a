/*
 * Holds one pickup filter option: its bonus filter type, title and count.
 */
package app.screen3

import app.pickup4.BonusFilter

data class PickupFilter(
  val type: BonusFilter,
  val title: String,
  val count: Int,
)
