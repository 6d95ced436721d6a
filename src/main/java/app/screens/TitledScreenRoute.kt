/*
 * Navigation screen that opens TransportCompanyFragment with WebPageArgs under INIT_ARGS. The args
 * hold only the optional title, which may be null.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.transport.TransportCompanyFragment
import app.transport.WebPageArgs
import app.ui.util.putParcelableArgument
import navigation.FragmentScreen

class TitledScreenRoute(
  val title: String?
) : FragmentScreen() {
  override fun createFragment(): Fragment =
    TransportCompanyFragment().putParcelableArgument(
      "INIT_ARGS",
      WebPageArgs(title = title)
    )
}
