/*
 * Navigation screen that opens AutoOrderFragment with AutoOrderNavArgs under ARGUMENTS_KEY, using
 * screenId as the pattern id.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.autoorder.viewmodel.AutoOrderNavArgs
import app.ui.util.putParcelableArgument
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderFragment
import navigation.FragmentScreen

class AutoOrderScreenRoute(
  val previousScreenTitle: String,
  val screenId: Int
) : FragmentScreen() {
  /**
   * Each call builds a fresh fragment, and the key must match the one AutoOrderFragment reads.
   */
  override fun createFragment(): Fragment =
    AutoOrderFragment().putParcelableArgument(
      "ARGUMENTS_KEY",
      AutoOrderNavArgs(previousScreenTitle = previousScreenTitle, autoOrderPatternId = screenId)
    )
}
