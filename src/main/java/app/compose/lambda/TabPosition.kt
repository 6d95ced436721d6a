/*
 * Describes a tab's horizontal extent as a left edge and a width, with value equality over those
 * two.
 */
package app.compose.lambda

import androidx.compose.ui.unit.Dp

class TabPosition(
  val left : Dp,
  val  width: Dp
)
{
 /**
  * Derived, not stored: a left of 16.dp with a width of 80.dp gives 96.dp.
  */
 val right get () = left + width
 override fun equals(other : Any?) : Boolean
 {
  if (this === other) return true
  if (other !is TabPosition) return false
  if (left != other.left) return false
  if (width != other.width) return false
  return true
 }
 override fun hashCode() : Int
 {
  var result = left.hashCode()
  result = 31 * result + width.hashCode()
  return result
 }
 override fun toString() = "TabPosition(left=$left, right=$right, width=$width)"
}
