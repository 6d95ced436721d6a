package app.navigation10

import app.nav.args.NavArgs
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes navigation args as events and exposes its state as a StateFlow of unspecified type.
 */
interface DialogCoordinator {
    suspend fun onEvent(args: NavArgs)
    fun condition(): StateFlow<*>
}
