package app.navigation10

import app.nav.args.NavArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app's one DialogCoordinator (the root holds it): the last dialog asked for (location, address, add to cart
 * ...) as state, for the host that shows it.
 */
class DialogCoordinatorImpl : DialogCoordinator {
    private val state = MutableStateFlow<NavArgs?>(null)

    override suspend fun onEvent(args: NavArgs) {
        state.value = args
    }

    override fun condition(): StateFlow<*> = state.asStateFlow()

    /** The dialog asked for has been shown: the next ask, even for the same dialog, comes through again. */
    fun clear() {
        state.value = null
    }
}
