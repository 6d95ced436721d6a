/*
 * Opens a new GalvaVanFragment with its nav args, stored under ARGUMENTS_KEY rather than the
 * INIT_ARGS key that the neighbouring screens use.
 */
package app.navigation10

import androidx.fragment.app.Fragment
import app.imageviewer.GalvaVanNavArgs
import app.navigation9.FragmentScreen
import app.ui.util.putParcelableArgument
import ru.midabex.app.elvelor.screen.GalvaVanFragment

class GalvaVanScreen(
    private val args: GalvaVanNavArgs
) : FragmentScreen() {

    override fun createFragment(): Fragment =
        GalvaVanFragment().putParcelableArgument(
            key = "ARGUMENTS_KEY",
            value = args
        )
}
