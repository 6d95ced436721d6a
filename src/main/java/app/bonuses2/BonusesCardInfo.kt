/*
 * Plain value holding a bonus balance and the number of the card it belongs to.
 */
package app.bonuses2

data class BonusesCardInfo(
  val bonusesCount: Int,
  val cardNumber: String,
)
