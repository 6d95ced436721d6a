/*
 * Opens a DestinationFragment with its destination passed as a parcelable INIT_ARGS argument; when
 * the constructor gets no destination, Destination.Default is passed instead.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.navigation9.FragmentScreen
import app.ui.util.putParcelableArgument
import destination.model.Destination
import destination.screen.DestinationFragment

class DestinationScreen(
    private val destination: Destination = Destination.Default,
) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return DestinationFragment().putParcelableArgument(
            key = "INIT_ARGS",
            value = destination,
        )
    }
}
