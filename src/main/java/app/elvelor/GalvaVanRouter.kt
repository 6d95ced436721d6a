/*
 * Exposes the screen's view model factory and a call that takes a GalvaVanFragment.
 */
package app.elvelor

import ru.midabex.app.elvelor.screen.GalvaVanFragment
import ru.midabex.app.elvelor.screen.GalvaVanViewModel

interface GalvaVanRouter {

    val route: GalvaVanViewModel.Factory

    fun bindFragment(fragment: GalvaVanFragment)
}
