/*
 * Scrolls the held RecyclerView to the position passed in, which must be an Int.
 */
package app.screen3

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewScrollFunction(
  val rv: RecyclerView
) : (Any) -> Any {

  override fun invoke(p1: Any): Any {
    val pos = p1 as Int
    rv.scrollToPosition(pos)
    return Unit
  }
}
