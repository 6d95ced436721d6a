package app.navigation10

import app.nav.args.NavArgs
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes navigation args as events and exposes its state as a StateFlow of unspecified type.
 */
interface DialogCoordinator {
    suspend fun onEvent(args: NavArgs)
    fun condition(): StateFlow<*>

    // The spellings its callers use for the same event: the screen the args name is opened.
    suspend fun show(args: NavArgs) = onEvent(args)
    suspend fun open(args: NavArgs) = onEvent(args)
    suspend fun navigate(args: NavArgs) = onEvent(args)
    suspend fun send(args: NavArgs) = onEvent(args)
}
