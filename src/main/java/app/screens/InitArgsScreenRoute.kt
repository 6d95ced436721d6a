/*
 * Navigation screen that opens OrderFragment with OrderScreenArgs under INIT_ARGS. It passes the
 * previous title, the screen id and a fixed false.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.factory.screens.OrderScreenArgs
import app.ui.util.putParcelableArgument
import order.presentation.OrderFragment
import navigation.FragmentScreen

class InitArgsScreenRoute(
  val previousScreenTitle: String,
  val screenId: Int
) : FragmentScreen() {
  override fun createFragment(): Fragment =
    OrderFragment().putParcelableArgument(
      "INIT_ARGS",
      OrderScreenArgs(previousScreenTitle, screenId, false)
    )
}
