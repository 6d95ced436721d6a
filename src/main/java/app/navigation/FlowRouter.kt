package app.navigation

import app.nav.args.EditAddressNavArgs
import app.navigation10.DialogCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * My data's flow (declared nowhere; written from its caller, ProfileDataViewModel's add-address click): the address form
 * for a new address, asked of the app's dialog coordinator. Its street field opens the address search; the saved address
 * is posted on the address bus, which My data hears.
 */
class FlowRouter(private val dialogCoordinator: DialogCoordinator, private val scope: CoroutineScope) {

    fun launchSearchAndDelivery() {
        scope.launch { dialogCoordinator.show(EditAddressNavArgs()) }
    }
}
